/*
 * Shared base for WorldGuard checkers, holding the object that subclasses fetch through
 * getWorldGuardInstance.
 */
package randomtp.whoktor.location.checkers.components.worldguard;

import randomtp.whoktor.location.checkers.LocationChecker;

public abstract class WorldGuardLocationChecker implements LocationChecker {

    protected Object worldGuardInstance;

    protected abstract Object getWorldGuardInstance();

}
