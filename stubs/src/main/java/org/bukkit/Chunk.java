// Stand-in for the Bukkit API's Chunk: the stand-in's terrain is always loaded.
package org.bukkit;

public class Chunk {

	public boolean load(boolean generate) {
		return true;
	}
}
