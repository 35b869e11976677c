/*
 * Treats a location as safe only when GriefPrevention reports no claim there, reaching that plugin
 * entirely through reflection. The plugin instance is read once from its static instance field at
 * construction, while isSafe() fetches the data store and asks for the claim at the location on
 * each call.
 */
package randomtp.whoktor.location.checkers.components;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.bukkit.Location;

import randomtp.whoktor.location.checkers.LocationChecker;
import randomtp.whoktor.utils.ReflectionUtils;

public class GriefPreventionLocationChecker implements LocationChecker {
	private Class<?> GriefPrevention = ReflectionUtils.loadClass("me.ryanhamshire.GriefPrevention.GriefPrevention");
	private Class<?> Claim = ReflectionUtils.loadClass("me.ryanhamshire.GriefPrevention.Claim");
	private Class<?> DataStore = ReflectionUtils.loadClass("me.ryanhamshire.GriefPrevention.DataStore");
	private Object griefPreventionInstance;
	
	public GriefPreventionLocationChecker() {
		this.griefPreventionInstance = this.getGriefPreventionInstance();
	}
	
	protected Object getGriefPreventionInstance() {
		try {
			Field instanceField = this.GriefPrevention.getField("instance");
			return instanceField.get(null);
		} catch(Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
	
	protected Object getDataStore(Object griefPreventionInstance) {
		try {
			// Without setAccessible, getDeclaredField and get succeed only for a public field
			// declared directly on the GriefPrevention class.
			Field dataStoreField = this.GriefPrevention.getDeclaredField("dataStore");
			return dataStoreField.get(griefPreventionInstance);
		} catch(Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
	
	private Object getClaimAt(Object dataStore, Location location) {
		try {
			Method getClaimAtMethod = this.DataStore.getMethod("getClaimAt", Location.class, boolean.class, this.Claim);
			// The arguments are the location, false for the boolean flag and null for the Claim
			// parameter; any exception returns null, which isSafe() counts as unclaimed.
			return getClaimAtMethod.invoke(dataStore, location, false, null);
		} catch(Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
	
	@Override
	public boolean isSafe(Location location) {
		Object dataStore = this.getDataStore(this.griefPreventionInstance);
		Object claim = this.getClaimAt(dataStore, location);
		return (claim == null);
	}
}
