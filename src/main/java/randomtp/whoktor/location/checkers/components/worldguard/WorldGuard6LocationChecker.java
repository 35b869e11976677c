/*
 * Decides whether a location sits outside every WorldGuard region, using reflection against the
 * WorldGuardPlugin API. isSafe fetches the region manager for the location's world from the plugin
 * object held in worldGuardInstance, asks it for the regions covering the location, and reads the
 * size of that set. Helpers return null on any exception, and isSafe turns a failure anywhere
 * along the chain into an unsafe result.
 */
package randomtp.whoktor.location.checkers.components.worldguard;

import java.lang.reflect.Method;

import org.bukkit.Location;
import org.bukkit.World;

import randomtp.whoktor.location.checkers.LocationChecker;
import randomtp.whoktor.utils.ReflectionUtils;

public class WorldGuard6LocationChecker extends WorldGuardLocationChecker implements LocationChecker {

    private Class<?> WorldGuardPlugin = ReflectionUtils.loadClass("com.sk89q.worldguard.bukkit.WorldGuardPlugin");

    private Class<?> RegionManager = ReflectionUtils.loadClass("com.sk89q.worldguard.protection.managers.RegionManager");

    private Class<?> ApplicableRegionSet = ReflectionUtils.loadClass("com.sk89q.worldguard.protection.ApplicableRegionSet");

    public WorldGuard6LocationChecker() {
        // Set in the constructor body rather than in the base class because by now this class's
        // field initialisers have run, so WorldGuardPlugin is already loaded.
        worldGuardInstance = getWorldGuardInstance();
    }

    @Override
    protected Object getWorldGuardInstance() {
        try {
            Method factoryMethod = WorldGuardPlugin.getDeclaredMethod("inst");
            return factoryMethod.invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    private Object getRegionManager(Object world) {
        try {
            Method getRegionManager = WorldGuardPlugin.getMethod("getRegionManager", World.class);
            return getRegionManager.invoke(worldGuardInstance, world);
        } catch (Exception e) {
            return null;
        }
    }

    private Object getApplicableRegions(Object regionManager, Location location) {
        try {
            Method getApplicableRegions = RegionManager.getMethod("getApplicableRegions", Location.class);
            return getApplicableRegions.invoke(regionManager, location);
        } catch (Exception e) {
            return null;
        }
    }

    private Object applicableRegionsSize(Object applicableRegions) {
        try {
            Method sizeMethod = ApplicableRegionSet.getMethod("size");
            return sizeMethod.invoke(applicableRegions);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean isSafe(Location location) {
        try {
            Object regionManager = getRegionManager(location.getWorld());
            Object applicableRegions = getApplicableRegions(regionManager, location);
            Object size = applicableRegionsSize(applicableRegions);
            // If any helper failed, size is null and this cast throws, which the catch below turns
            // into false; a count of zero means no region covers the location.
            int regionsAtLocation = (int) size;

            if (regionsAtLocation == 0) {
                return true;
            }

            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
