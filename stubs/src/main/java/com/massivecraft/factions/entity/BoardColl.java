// Stand-in for Factions' BoardColl: which faction holds a place, from the Factions stand-in's claims.
package com.massivecraft.factions.entity;

import com.massivecraft.factions.Factions;
import com.massivecraft.massivecore.ps.PS;

public class BoardColl {

	public static BoardColl get() {
		return new BoardColl();
	}

	// The faction of the claim there, or the one named Wilderness.
	public Faction getFactionAt(PS ps) {
		var land = Factions.instance.landAt(ps.location);
		return new Faction(land == null ? "Wilderness" : "Faction" + land.id());
	}
}
