// Stand-in for GriefPrevention's DataStore: the claim at a place, from the GriefPrevention stand-in.
package me.ryanhamshire.GriefPrevention;

import org.bukkit.Location;

public class DataStore {

	private GriefPrevention plugin;

	DataStore(GriefPrevention plugin) {
		this.plugin = plugin;
	}

	// The claim there, or null; claims cover every height.
	public Claim getClaimAt(Location location, boolean ignoreHeight, Claim cachedClaim) {
		// Each call gives a new Claim, so compare ids rather than objects; cachedClaim is not
		// checked first, as GriefPrevention's is.
		var land = plugin.landAt(location);
		return land == null ? null : new Claim(land.id());
	}
}
