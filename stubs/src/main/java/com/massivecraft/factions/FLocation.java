// Stand-in for SavageFactions' FLocation: a place.
package com.massivecraft.factions;

import org.bukkit.Location;

public class FLocation {

	final Location location;

	public FLocation(Location location) {
		this.location = location;
	}
}
