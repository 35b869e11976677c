/*
 * Checks a location against the WorldBorder plugin's border for its world, reached through
 * reflection. isSafe() looks up the border data by world name, reads its radius and only then asks
 * whether the location is inside.
 */
package randomtp.whoktor.location.checkers.components;

import java.lang.reflect.Method;

import org.bukkit.Location;

import randomtp.whoktor.location.checkers.LocationChecker;
import randomtp.whoktor.utils.ReflectionUtils;

public class WorldBorderLocationChecker implements LocationChecker {
	private Class<?> Config = ReflectionUtils.loadClass("com.wimbli.WorldBorder.Config");
	private Class<?> BorderData = ReflectionUtils.loadClass("com.wimbli.WorldBorder.BorderData");
	
	private Object Border(String world) {
		try {
			Method borderMethod = this.Config.getMethod("Border", String.class);
			return borderMethod.invoke(null, world);
		} catch(Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
	
	private Object insideBorder(Object borderData, Location location) {
		try {
			Method insideBorderMethod = this.BorderData.getMethod("insideBorder", Location.class);
			return insideBorderMethod.invoke(borderData, location);
		} catch(Exception ex) {
			ex.printStackTrace();
			// A failed inside-border call counts as outside, so the location is rejected.
			return false;
		}
	}
	
	private Object getRadius(Object borderData) {
		try {
			Method getRadiusMethod = this.BorderData.getMethod("getRadius");
			return getRadiusMethod.invoke(borderData);
		} catch(Exception ex) {
			return 0;
		}
	}
	@Override
	public boolean isSafe(Location location) {
		Object borderData = this.Border(location.getWorld().getName());
		// With no border set, the null border data makes getRadius fail and return 0, so the check
		// below is skipped and the location is safe; the cast needs the radius call to return an
		// Integer.
		int radius = (int)this.getRadius(borderData);
		return radius > 0 ? (boolean)this.insideBorder(borderData, location) : true;
	}

}
