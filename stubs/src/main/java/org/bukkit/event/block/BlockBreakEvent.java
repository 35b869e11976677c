// Stand-in for the Bukkit API's BlockBreakEvent: the server removes the block unless it is cancelled.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class BlockBreakEvent extends BlockEvent implements Cancellable {

	public BlockBreakEvent(Block block, Player player) {
		super(block, player);
	}
}
