// Stand-in for WorldEdit's World: a world known by its name.
package com.sk89q.worldedit.world;

public class World {

	public final String name;

	public World(String name) {
		this.name = name;
	}
}
