/*
 * Treats a location as safe when Towny puts no town on its block, calling Towny through reflection
 * in three steps: world coordinate, town block, town. Each step returns null on any exception, and
 * a null passed to the next step makes that step fail and return null too, so isSafe() returns
 * true whenever any step cannot produce a town.
 */
package randomtp.whoktor.location.checkers.components;

import java.lang.reflect.Method;

import org.bukkit.Location;

import randomtp.whoktor.location.checkers.LocationChecker;
import randomtp.whoktor.utils.ReflectionUtils;

public class TownyLocationChecker implements LocationChecker {
	private Class<?> WorldCoord = ReflectionUtils.loadClass("com.palmergames.bukkit.towny.object.WorldCoord");
	private Class<?> TownBlock = ReflectionUtils.loadClass("com.palmergames.bukkit.towny.object.TownBlock");
	
	private Object parseWorldCoord(Location location) {
		try {
			Method parseWorldCoordMethod = this.WorldCoord.getMethod("parseWorldCoord", Location.class);
			// parseWorldCoord is invoked as a static method, hence the null target.
			return parseWorldCoordMethod.invoke(null, location);
		} catch(Exception ex) {
			return null;
		}
	}
	
	private Object getTownBlock(Object worldCoord) {
		try {
			Method getTownBlockMethod =  this.WorldCoord.getMethod("getTownBlock");
			return getTownBlockMethod.invoke(worldCoord);
		} catch(Exception ex) {
			return null;
		}
	}
	
	private Object getTown(Object townBlock) {
		try {
			Method getTownMethod = this.TownBlock.getMethod("getTown");
			return getTownMethod.invoke(townBlock);
		} catch(Exception ex) {
			return null;
		}
	}
	
	@Override
	public boolean isSafe(Location location) {
		try {
			Object worldCoord = this.parseWorldCoord(location);
			Object townBlock = this.getTownBlock(worldCoord);
			Object town = this.getTown(townBlock);
			return town == null;
		} catch(Exception ex) {
			ex.printStackTrace();
			return true;
		}
	}
}
