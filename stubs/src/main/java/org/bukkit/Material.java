// Stand-in for the Bukkit API's Material: the blocks of the stand-in's terrain and signs.
package org.bukkit;

public enum Material {

	AIR, STONE, GRASS_BLOCK, WATER, NETHERRACK, OAK_SIGN;

	public boolean isSolid() {
		return this == STONE || this == GRASS_BLOCK || this == NETHERRACK;
	}
}
