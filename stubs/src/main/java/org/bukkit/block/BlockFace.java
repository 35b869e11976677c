// Stand-in for the Bukkit API's BlockFace.
package org.bukkit.block;

public enum BlockFace {

	/**
	 * Only the vertical faces exist here, unlike Bukkit's full set.
	 */
	UP(1), DOWN(-1);

	final int modY;

	BlockFace(int modY) {
		this.modY = modY;
	}
}
