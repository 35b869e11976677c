// Stand-in for WorldEdit's BlockVector3: a block's coordinates.
package com.sk89q.worldedit.math;

public final class BlockVector3 {

	public final int x, y, z;

	public BlockVector3(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
