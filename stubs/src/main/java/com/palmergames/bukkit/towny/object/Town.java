// Stand-in for Towny's Town: known by its name.
package com.palmergames.bukkit.towny.object;

public class Town {

	public final String name;

	public Town(String name) {
		this.name = name;
	}
}
