// Stand-in for the WorldBorder plug-in: a round border per world, set from the console.
package com.wimbli.WorldBorder;

import java.util.HashMap;

import org.bukkit.plugin.java.JavaPlugin;

public class WorldBorder extends JavaPlugin {

	@Override
	public void onEnable() {
		Config.borders = new HashMap<>();
	}
}
