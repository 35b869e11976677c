// Stand-in for Factions' Faction: known by its name.
package com.massivecraft.factions.entity;

public class Faction {

	private String name;

	public Faction(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
