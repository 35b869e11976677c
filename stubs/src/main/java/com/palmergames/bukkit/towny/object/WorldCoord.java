// Stand-in for Towny's WorldCoord: a place, and the town block there.
package com.palmergames.bukkit.towny.object;

import org.bukkit.Location;

import com.palmergames.bukkit.towny.Towny;

public class WorldCoord {

	private Location location;

	private WorldCoord(Location location) {
		this.location = location;
	}

	public static WorldCoord parseWorldCoord(Location location) {
		return new WorldCoord(location);
	}

	// The town block of the claim there, or null.
	public TownBlock getTownBlock() {
		var land = Towny.instance.landAt(location);
		return land == null ? null : new TownBlock(new Town("Town" + land.id()));
	}
}
