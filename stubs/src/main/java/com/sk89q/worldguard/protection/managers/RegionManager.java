// Stand-in for WorldGuard's RegionManager: the regions of one world, from the WorldGuard stand-in.
package com.sk89q.worldguard.protection.managers;

import org.bukkit.Location;

import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.ApplicableRegionSet;
import com.sk89q.worldguard.protection.RegionResultSet;

public class RegionManager {

	private String world;

	public RegionManager(String world) {
		this.world = world;
	}

	// WorldGuard 6
	public ApplicableRegionSet getApplicableRegions(Location location) {
		// This stub matches regions on the block's x and z only, ignoring y, whereas WorldGuard
		// tests the whole block position against each region's bounds.
		return new ApplicableRegionSet(WorldGuardPlugin.inst().landsAt(world, location.getBlockX(), location.getBlockZ()).size());
	}

	// WorldGuard 7
	public RegionResultSet getApplicableRegions(BlockVector3 position) {
		// Here too y is dropped, unlike WorldGuard 7.
		return new RegionResultSet(WorldGuardPlugin.inst().landsAt(world, position.x, position.z).size());
	}
}
