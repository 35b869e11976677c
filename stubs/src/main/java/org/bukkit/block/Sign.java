// Stand-in for the Bukkit API's Sign: the stand-in server prints the lines that a sign gets.
package org.bukkit.block;

public class Sign extends BlockState {

	Sign(Block block) {
		super(block);
	}
}
