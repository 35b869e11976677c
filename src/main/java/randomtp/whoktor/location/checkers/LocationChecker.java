package randomtp.whoktor.location.checkers;

import org.bukkit.Location;

/**
 * Implementations return true when a random teleport may land at the location.
 */
public interface LocationChecker {
	/**
	 * Check if a location is safe to destination.
	 * @return Whenever the location is safe to destination
	 */
	public boolean isSafe(Location location);
}
