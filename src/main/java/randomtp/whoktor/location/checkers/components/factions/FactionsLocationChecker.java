/*
 * Decides whether a Bukkit location lies outside claimed faction land by calling the Factions API
 * through reflection. isSafe turns the location into a PS value, asks the shared BoardColl
 * instance for the faction there and reads that faction's name. Each helper swallows any exception
 * and returns null.
 */
package randomtp.whoktor.location.checkers.components.factions;

import java.lang.reflect.Method;

import org.bukkit.Location;

import randomtp.whoktor.location.checkers.LocationChecker;
import randomtp.whoktor.utils.ReflectionUtils;

public class FactionsLocationChecker implements LocationChecker {

    private Class<?> BoardColl = ReflectionUtils.loadClass("com.massivecraft.factions.entity.BoardColl");

    private Class<?> PS = ReflectionUtils.loadClass("com.massivecraft.massivecore.ps.PS");

    private Class<?> Faction = ReflectionUtils.loadClass("com.massivecraft.factions.entity.Faction");

    /**
     * Initialised after the Class fields because field initialisers run in textual order, so
     * BoardColl is already loaded when get is looked up.
     */
    private Object boardCollInstance = getBoardCollInstance();

    protected Object getBoardCollInstance() {
        try {
            Method getMethod = this.BoardColl.getDeclaredMethod("get");
            return getMethod.invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    private Object valueOf(Location location) {
        try {
            Method valueOfMethod = PS.getMethod("valueOf", Location.class);
            return valueOfMethod.invoke(null, location);
        } catch (Exception e) {
            return null;
        }
    }

    private Object getFactionAt(Object physicalState) {
        try {
            Method getFactionAtMethod = BoardColl.getMethod("getFactionAt", PS);
            return getFactionAtMethod.invoke(boardCollInstance, physicalState);
        } catch (Exception e) {
            return null;
        }
    }

    private Object getFactionName(Object faction) {
        try {
            Method getNameMethod = Faction.getDeclaredMethod("getName");
            return getNameMethod.invoke(faction);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean isSafe(Location location) {
        Object physicalState = valueOf(location);
        Object faction = getFactionAt(physicalState);
        String name = (String) getFactionName(faction);

        // Safe when no faction was found, as happens when any earlier lookup fails, or when the
        // name contains "Wilderness", such as "Wilderness" itself; any other faction name returns
        // false.
        if (faction != null && !name.contains("Wilderness")) {
            return false;
        }

        return true;
    }

}
