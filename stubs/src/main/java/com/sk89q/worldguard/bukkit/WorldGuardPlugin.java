// Stand-in for the WorldGuard plug-in (6 and 7): its regions, a rectangle each, kept in memory.
package com.sk89q.worldguard.bukkit;

import org.bukkit.World;

import com.sk89q.worldguard.protection.managers.RegionManager;

import standin.LandPlugin;

public class WorldGuardPlugin extends LandPlugin {

	private static WorldGuardPlugin instance;

	@Override
	public void onEnable() {
		instance = this;
	}

	public static WorldGuardPlugin inst() {
		return instance;
	}

	// WorldGuard 6's way to the regions of a world.
	public RegionManager getRegionManager(World world) {
		return new RegionManager(world.getName());
	}
}
