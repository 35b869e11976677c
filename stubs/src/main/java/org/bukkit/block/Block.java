// Stand-in for the Bukkit API's Block: a position in a stand-in world.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {

	private World world;
	private int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getY() { return y; }

	public Material getType() {
		return world.getType(x, y, z);
	}

	public Biome getBiome() {
		return world.getBiome(x, z);
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}

	public Block getRelative(BlockFace face) {
		return world.getBlockAt(x, y + face.modY, z);
	}

	public BlockState getState() {
		return getType() == Material.OAK_SIGN ? new Sign(this) : new BlockState(this);
	}

	public boolean breakNaturally() {
		// Only turns the block to air and drops nothing, where Bukkit's breakNaturally also drops
		// the block's items.
		world.setType(x, y, z, Material.AIR);
		return true;
	}
}
