// Stand-in for SavageFactions' Faction: known by its id, 0 being the "none" faction (the wilderness).
package com.massivecraft.factions;

public class Faction {

	private int id;

	public Faction(int id) {
		this.id = id;
	}

	public boolean isNone() {
		return id == 0;
	}
}
