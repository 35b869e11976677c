/*
 * Decides whether a Bukkit location is unclaimed by a faction, using reflection against the
 * Factions Board, FLocation and Faction classes. isSafe wraps the location in an FLocation, asks
 * the Board singleton which faction owns it, then calls isNone on that faction. Each helper prints
 * the stack trace of any exception and returns null instead of throwing.
 */
package randomtp.whoktor.location.checkers.components.factions;

import java.lang.reflect.Method;

import org.bukkit.Location;

import randomtp.whoktor.location.checkers.LocationChecker;
import randomtp.whoktor.utils.ReflectionUtils;

public class SavageFactionsLocationChecker implements LocationChecker {

    private Class<?> Board = ReflectionUtils.loadClass("com.massivecraft.factions.Board");

    private Class<?> FLocation = ReflectionUtils.loadClass("com.massivecraft.factions.FLocation");

    private Class<?> Faction = ReflectionUtils.loadClass("com.massivecraft.factions.Faction");

    /**
     * Runs after Board is assigned, since field initialisers execute in textual order, so
     * getInstance can be looked up on a loaded class.
     */
    private Object boardInstance = getBoardInstance();

    protected Object getBoardInstance() {
        try {
            Method factoryMethod = Board.getDeclaredMethod("getInstance");
            return factoryMethod.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private Object toFLocation(Location location) {
        try {
            return FLocation.getConstructor(Location.class).newInstance(location);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private Object getFactionAt(Object fLocation) {
        try {
            Method getFactionAtMethod = Board.getMethod("getFactionAt", FLocation);
            return getFactionAtMethod.invoke(boardInstance, fLocation);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private Object isNone(Object faction) {
        try {
            Method isNoneMethod = Faction.getMethod("isNone");
            return isNoneMethod.invoke(faction);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean isSafe(Location location) {
        Object fLocation = toFLocation(location);
        Object faction = getFactionAt(fLocation);
        // A null faction, as when any earlier lookup failed, counts as safe; otherwise the
        // location is safe only when isNone reports true.
        if (faction != null && !(boolean) isNone(faction)) {
            return false;
        }
        return true;
    }

}
