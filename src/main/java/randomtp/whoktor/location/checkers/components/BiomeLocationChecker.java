package randomtp.whoktor.location.checkers.components;

import org.bukkit.Location;

import randomtp.whoktor.RandomTP;
import randomtp.whoktor.location.checkers.LocationChecker;

/**
 * Keeps players out of the biomes listed under BlacklistedBiomes in config.yml.
 */
public class BiomeLocationChecker implements LocationChecker {
	
	@Override
	public boolean isSafe(Location location) {
		String biome = location.getBlock().getBiome().name();
		
		// The list is read on every check, so a reload applies at once. It is matched against enum
		// names such as PLAINS, case-sensitively.
		return !RandomTP.getInstance().getConfig().getStringList("BlacklistedBiomes").contains(biome);
	}
	
}
