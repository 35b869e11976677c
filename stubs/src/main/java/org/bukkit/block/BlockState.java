// Stand-in for the Bukkit API's BlockState: the stand-in's blocks have no state apart from the world.
package org.bukkit.block;

import org.bukkit.Location;

public class BlockState {

	private Block block;

	BlockState(Block block) {
		this.block = block;
	}

	public Location getLocation() {
		return block.getLocation();
	}

	public boolean update() {
		// This writes nothing back, where Bukkit's writes the state to the world.
		return true;
	}
}
