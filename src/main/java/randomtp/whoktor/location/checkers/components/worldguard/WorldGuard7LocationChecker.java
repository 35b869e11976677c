/*
 * Decides whether a location sits outside every WorldGuard region, reaching the WorldGuard and
 * WorldEdit APIs only through reflection. isSafe adapts the Bukkit world and location into
 * WorldEdit's world and block vector, then walks from the WorldGuard singleton to its platform,
 * the region container, the world's region manager, the regions covering the vector, and finally
 * their count. Each helper returns null on any exception, so a failure early in the chain makes
 * later steps fail too, and isSafe answers false.
 */
package randomtp.whoktor.location.checkers.components.worldguard;

import java.lang.reflect.Method;

import org.bukkit.Location;
import org.bukkit.World;

import randomtp.whoktor.location.checkers.LocationChecker;
import randomtp.whoktor.utils.ReflectionUtils;

public class WorldGuard7LocationChecker extends WorldGuardLocationChecker implements LocationChecker {

    private Class<?> WorldGuard = ReflectionUtils.loadClass("com.sk89q.worldguard.WorldGuard");

    private Class<?> BukkitAdapter = ReflectionUtils.loadClass("com.sk89q.worldedit.bukkit.BukkitAdapter");

    private Class<?> WorldGuardPlatform = ReflectionUtils.loadClass("com.sk89q.worldguard.internal.platform.WorldGuardPlatform");

    private Class<?> WGWorld = ReflectionUtils.loadClass("com.sk89q.worldedit.world.World");

    private Class<?> RegionContainer = ReflectionUtils.loadClass("com.sk89q.worldguard.protection.regions.RegionContainer");

    private Class<?> RegionManager = ReflectionUtils.loadClass("com.sk89q.worldguard.protection.managers.RegionManager");

    private Class<?> RegionResultSet = ReflectionUtils.loadClass("com.sk89q.worldguard.protection.RegionResultSet");

    public WorldGuard7LocationChecker() {
        // Assigned here because the Class fields above are initialised before the constructor body
        // runs, so WorldGuard is loaded when getInstance is looked up.
        worldGuardInstance = getWorldGuardInstance();
    }

    @Override
    protected Object getWorldGuardInstance() {
        try {
            Method factoryMethod = WorldGuard.getDeclaredMethod("getInstance");
            return factoryMethod.invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    private Object getPlatform() {
        try {
            Method getPlatform = WorldGuard.getDeclaredMethod("getPlatform");
            // Invoked on worldGuardInstance, so it yields a platform only after the constructor
            // has stored a non-null instance; otherwise the call throws and this returns null.
            return getPlatform.invoke(worldGuardInstance);
        } catch (Exception e) {
            return null;
        }
    }

    private Object getRegionContainer(Object platform) {
        try {
            Method getRegionContainer = WorldGuardPlatform.getMethod("getRegionContainer");
            return getRegionContainer.invoke(platform);
        } catch (Exception e) {
            return null;
        }
    }

    private Object getRegionManager(Object regionContainer, Object wgWorld) {
        try {
            Method getMethod = RegionContainer.getMethod("get", WGWorld);
            return getMethod.invoke(regionContainer, wgWorld);
        } catch (Exception e) {
            return null;
        }
    }

    private Object getApplicableRegions(Object regionManager, Object wgVector) {
        try {
            // getMethod needs the exact parameter type, so the lookup uses the vector's runtime
            // class; a null vector throws here and the helper returns null.
            Method getApplicableRegions = RegionManager.getMethod("getApplicableRegions", wgVector.getClass());
            return getApplicableRegions.invoke(regionManager, wgVector);
        } catch (Exception e) {
            return null;
        }
    }

    private Object applicableRegionsSize(Object applicableRegionSet) {
        try {
            // size is looked up on RegionResultSet, so invoke succeeds only when the returned set
            // is an instance of that class; otherwise this returns null.
            Method sizeMethod = RegionResultSet.getMethod("size");
            return sizeMethod.invoke(applicableRegionSet);
        } catch (Exception e) {
            return null;
        }
    }

    private Object toWorldGuardWorld(World world) {
        try {
            Method adaptMethod = BukkitAdapter.getMethod("adapt", World.class);
            return adaptMethod.invoke(null, world);
        } catch (Exception e) {
            return null;
        }
    }

    private Object asBlockVector(Location location) {
        try {
            // asBlockVector is called as a static method, hence the null receiver on invoke.
            Method asBlockVectorMethod = BukkitAdapter.getMethod("asBlockVector", Location.class);
            return asBlockVectorMethod.invoke(null, location);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean isSafe(Location location) {
        try {
            Object platform = getPlatform();
            Object wgWorld = toWorldGuardWorld(location.getWorld());
            Object wgVector = asBlockVector(location);

            Object regionContainer = getRegionContainer(platform);
            Object regionManager = getRegionManager(regionContainer, wgWorld);
            Object applicableRegionSet = getApplicableRegions(regionManager, wgVector);
            Object size = applicableRegionsSize(applicableRegionSet);
            // A null size from any failed step makes this cast throw, so the catch returns false;
            // zero regions at the location means safe.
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
