package randomtp.whoktor.location.checkers.components.worldguard;

import java.lang.reflect.Method;

import org.bukkit.Location;
import org.bukkit.World;

import randomtp.whoktor.location.checkers.LocationChecker;
import randomtp.whoktor.utils.ReflectionUtils;

/**
 * Region check for the WorldGuard 7 API, which goes through the platform and region container and
 * needs WorldEdit adapters for world and position.
 */
public class WorldGuard7LocationChecker extends WorldGuardLocationChecker implements LocationChecker {

    private Class<?> WorldGuard = ReflectionUtils.loadClass("com.sk89q.worldguard.WorldGuard");

    private Class<?> BukkitAdapter = ReflectionUtils.loadClass("com.sk89q.worldedit.bukkit.BukkitAdapter");

    private Class<?> WorldGuardPlatform = ReflectionUtils.loadClass("com.sk89q.worldguard.internal.platform.WorldGuardPlatform");

    private Class<?> WGWorld = ReflectionUtils.loadClass("com.sk89q.worldedit.world.World");

    private Class<?> RegionContainer = ReflectionUtils.loadClass("com.sk89q.worldguard.protection.regions.RegionContainer");

    private Class<?> RegionManager = ReflectionUtils.loadClass("com.sk89q.worldguard.protection.managers.RegionManager");

    private Class<?> RegionResultSet = ReflectionUtils.loadClass("com.sk89q.worldguard.protection.RegionResultSet");

    public WorldGuard7LocationChecker() {
        worldGuardInstance = getWorldGuardInstance();
    }

    @Override
    protected Object getWorldGuardInstance() {
        try {
            Method factoryMethod = WorldGuard.getDeclaredMethod("getInstance");
            Object singleton = factoryMethod.invoke(null);
            return singleton;
        } catch (Exception e) {
            return null;
        }
    }

    private Object getPlatform() {
        try {
            Method getPlatform = WorldGuard.getDeclaredMethod("getPlatform");
            Object platform = getPlatform.invoke(worldGuardInstance);
            return platform;
        } catch (Exception e) {
            return null;
        }
    }

    private Object getRegionContainer(Object platform) {
        try {
            Method getRegionContainer = WorldGuardPlatform.getMethod("getRegionContainer");
            Object regionContainer = getRegionContainer.invoke(platform);
            return regionContainer;
        } catch (Exception e) {
            return null;
        }
    }

    private Object getRegionManager(Object regionContainer, Object wgWorld) {
        try {
            Method getMethod = RegionContainer.getMethod("get", WGWorld);
            Object regionManager = getMethod.invoke(regionContainer, wgWorld);
            return regionManager;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The method is looked up by the runtime class of the vector, so it matches only if
     * getApplicableRegions declares that exact type.
     */
    private Object getApplicableRegions(Object regionManager, Object wgVector) {
        try {
            Method getApplicableRegions = RegionManager.getMethod("getApplicableRegions", wgVector.getClass());
            Object applicableRegionSet = getApplicableRegions.invoke(regionManager, wgVector);
            return applicableRegionSet;
        } catch (Exception e) {
            return null;
        }
    }

    private Object applicableRegionsSize(Object applicableRegionSet) {
        try {
            Method sizeMethod = RegionResultSet.getMethod("size");
            Object sizeObj = sizeMethod.invoke(applicableRegionSet);
            return sizeObj;
        } catch (Exception e) {
            return null;
        }
    }

    private Object toWorldGuardWorld(World world) {
        try {
            Method adaptMethod = BukkitAdapter.getMethod("adapt", World.class);
            Object wgWorld = adaptMethod.invoke(null, world);
            return wgWorld;
        } catch (Exception e) {
            return null;
        }
    }

    private Object asBlockVector(Location location) {
        try {
            Method asBlockVectorMethod = BukkitAdapter.getMethod("asBlockVector", Location.class);
            Object wgVector = asBlockVectorMethod.invoke(null, location);
            return wgVector;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Every helper returns null on failure; nulls pass along until the size unboxing throws, so
     * any broken step makes the location unsafe.
     */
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
