// Stand-in for Towny's TownBlock: claimed land and the town that holds it.
package com.palmergames.bukkit.towny.object;

public class TownBlock {

	private Town town;

	public TownBlock(Town town) {
		this.town = town;
	}

	public Town getTown() {
		return town;
	}
}
