// Stand-in for WorldEdit's BukkitAdapter, as WorldGuard 7 uses it: Bukkit worlds and locations to WorldEdit's.
package com.sk89q.worldedit.bukkit;

import org.bukkit.Location;

import com.sk89q.worldedit.math.BlockVector3;
import com.sk89q.worldedit.world.World;

public class BukkitAdapter {

	public static World adapt(org.bukkit.World world) {
		return new World(world.getName());
	}

	public static BlockVector3 asBlockVector(Location location) {
		return new BlockVector3(location.getBlockX(), location.getBlockY(), location.getBlockZ());
	}
}
