/*
 * The two kinds of value that SignPropertyAdder can store for a player.
 */
package randomtp.whoktor.location.signs;

public enum SignPropertyType {

	COOLDOWN, PERMISSION
	
}
