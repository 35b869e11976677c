// Stand-in for MassiveCore's PS (used by Factions): a place.
package com.massivecraft.massivecore.ps;

import org.bukkit.Location;

public class PS {

	public final Location location;

	private PS(Location location) {
		this.location = location;
	}

	public static PS valueOf(Location location) {
		return new PS(location);
	}
}
