package randomtp.whoktor.location.checkers.components;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;

import randomtp.whoktor.location.checkers.LocationChecker;

/**
 * Keeps players off unsafe ground: the feet and head must be free, and the ground under them solid.
 */
public class InternalLocationChecker implements LocationChecker {
	
	@Override
	public boolean isSafe(Location location) {
		// Below y 1 the nether search found no cave floor
		if (location.getY() < 1) {
			return false;
		}
		
		Block feet = location.getBlock();
		// A player takes two blocks, so both the feet and the head block must be free.
		if (feet.getType().isSolid() || feet.getRelative(BlockFace.UP).getType().isSolid()) {
			return false;
		}
		
		// The first block under the feet that isn't air must be solid, not water or lava.
		Block ground = feet.getRelative(BlockFace.DOWN);
		// Only AIR is passed over. Any other block, such as water or cave air, stops the descent,
		// and the check fails unless that block is solid. A column of air down to y 0 ends on air
		// and fails.
		while (ground.getType() == Material.AIR && ground.getY() > 0) {
			ground = ground.getRelative(BlockFace.DOWN);
		}
		return ground.getType().isSolid();
	}
	
}
