// Stand-in for the Bukkit API's World: terrain computed from the coordinates, and the blocks
// placed or broken since the start kept in memory.
package org.bukkit;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.bukkit.block.Biome;
import org.bukkit.block.Block;

public class World {

	public enum Environment { NORMAL, NETHER }

	private static final int SEA_LEVEL = 62;

	private String name;
	private Environment environment;
	private Map<String, Material> changes = new HashMap<>();

	public World(String name, Environment environment) {
		this.name = name;
		this.environment = environment;
	}

	public String getName() { return name; }
	public Environment getEnvironment() { return environment; }
	/**
	 * Fixed at 256, with everything below 0 read as air; in Bukkit the height limits follow the
	 * world's own settings.
	 */
	public int getMaxHeight() { return 256; }

	public Location getSpawnLocation() {
		// Always computed above column 0, 0; a real world keeps a stored spawn that can be moved.
		return new Location(this, 0.5, getHighestBlockYAt(0, 0) + 1, 0.5);
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(this, x, y, z);
	}

	public int getHighestBlockYAt(int x, int z) {
		int y = getMaxHeight() - 1;
		while (y > 0 && getType(x, y, z) == Material.AIR) {
			y--;
		}
		return y;
	}

	// Ocean where two waves meet, a few hundred blocks apart; land elsewhere.
	public Biome getBiome(int x, int z) {
		if (environment == Environment.NETHER) {
			return Biome.NETHER_WASTES;
		}
		return Math.sin(x / 40.0) + Math.sin(z / 40.0) > 1.2 ? Biome.OCEAN : Biome.PLAINS;
	}

	public Material getType(int x, int y, int z) {
		Material changed = changes.get(x + "," + y + "," + z);
		if (changed != null) {
			return changed;
		}
		if (y < 0) {
			return Material.AIR;
		}
		if (environment == Environment.NETHER) {
			int floor = 30 + (int) (3 + 3 * Math.sin(x / 13.0) * Math.cos(z / 17.0));
			boolean cave = y >= floor && y <= 99 - (int) (4 + 4 * Math.cos(x / 11.0));
			return cave || y > 127 ? Material.AIR : Material.NETHERRACK;
		}
		if (getBiome(x, z) == Biome.OCEAN) {
			return y <= SEA_LEVEL - 12 ? Material.STONE : y <= SEA_LEVEL ? Material.WATER : Material.AIR;
		}
		int ground = 66 + (int) Math.round(3 * Math.sin(x / 23.0) + 3 * Math.cos(z / 31.0));
		return y < ground ? Material.STONE : y == ground ? Material.GRASS_BLOCK : Material.AIR;
	}

	public void setType(int x, int y, int z, Material type) {
		changes.put(x + "," + y + "," + z, type);
	}

	// The blocks placed or broken are saved at stop and loaded at start, as a server saves its worlds.
	void load(File file) throws IOException {
		Properties saved = new Properties();
		if (file.exists()) {
			try (FileReader reader = new FileReader(file)) {
				saved.load(reader);
			}
		}
		saved.forEach((key, type) -> changes.put((String) key, Material.valueOf((String) type)));
	}

	void save(File file) throws IOException {
		Properties saved = new Properties();
		changes.forEach((key, type) -> saved.setProperty(key, type.name()));
		try (FileWriter writer = new FileWriter(file)) {
			saved.store(writer, "Blocks placed or broken in " + name);
		}
	}
}
