// Stand-in for WorldGuard 7's RegionContainer: a RegionManager per world.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.world.World;
import com.sk89q.worldguard.protection.managers.RegionManager;

public class RegionContainer {

	public RegionManager get(World world) {
		return new RegionManager(world.name);
	}
}
