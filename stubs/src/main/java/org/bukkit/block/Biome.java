// Stand-in for the Bukkit API's Biome: those of the stand-in's terrain and the default blacklist.
package org.bukkit.block;

public enum Biome {

	PLAINS, OCEAN, DEEP_OCEAN, FROZEN_OCEAN, NETHER_WASTES
}
