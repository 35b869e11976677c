// Stand-in for WorldBorder's Config: the border of each world, kept in memory.
package com.wimbli.WorldBorder;

import java.util.HashMap;
import java.util.Map;

public class Config {

	public static Map<String, BorderData> borders = new HashMap<>();

	// The world's border, or null when it has none.
	public static BorderData Border(String world) {
		return borders.get(world);
	}
}
