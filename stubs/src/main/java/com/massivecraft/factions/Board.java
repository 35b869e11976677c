// Stand-in for SavageFactions' Board: which faction holds a place, from the SavageFactions stand-in's claims.
package com.massivecraft.factions;

public class Board {

	public static Board getInstance() {
		return new Board();
	}

	// The faction of the claim there, or the "none" faction (id 0, the wilderness).
	public Faction getFactionAt(FLocation location) {
		var land = SavageFactions.instance.landAt(location.location);
		return new Faction(land == null ? 0 : land.id());
	}
}
