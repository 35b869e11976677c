/*
 * Loads the plugin's player-facing messages from language.yml in the data folder into public
 * static strings that other code reads directly. Construction calls load(), which first writes the
 * built-in texts into the file for any missing key, then copies each key into its field with every
 * '&' turned into the '§' colour-code sign. reload() only rereads the file, so the static fields
 * keep their old text until load() runs again.
 */
package randomtp.whoktor.files;

import java.util.HashMap;

import org.bukkit.configuration.file.FileConfiguration;

public class Lang {
	private YmlDatabase lang = new YmlDatabase("language");
	
	public Lang() {
		load();
	}
	
	public void reload() {
		lang.reload();
	}
	
	public void load() {
		// Adding the defaults, saving and rereading fills in every key the user's file lacks
		// before the reads below, while keys the user has edited keep their values.
		lang.loadDefaults(getLangDefaults());
		
		FileConfiguration config = lang.getConfig();
		// Every ampersand is replaced, not only those that start colour codes: "&cYou do not..."
		// becomes "§cYou do not...", and a literal '&' inside a message changes too.
		Lang.NO_PERMISSION = config.getString("NO_PERMISSION").replace("&", "§");
		Lang.INSUFFICIENT_MONEY = config.getString("INSUFFICIENT_MONEY").replace("&", "§");
		Lang.ECONOMY_NOT_FOUND = config.getString("ECONOMY_NOT_FOUND").replace("&", "§");
		Lang.TRANSACTION_SUCCESS = config.getString("TRANSACTION_SUCCESS").replace("&", "§");
		Lang.STILL_IN_COOLDOWN = config.getString("STILL_IN_COOLDOWN").replace("&", "§");
		Lang.YOU_ARE_BEING_TELEPORTED = config.getString("YOU_ARE_BEING_TELEPORTED").replace("&", "§");
		Lang.DISABLED_IN_THIS_WORLD = config.getString("DISABLED_IN_THIS_WORLD").replace("&", "§");
		
		Lang.DAYS_COOLDOWN_TIMESTAMP = config.getString("COOLDOWN_TIMESTAMP.DAYS").replace("&", "§");
		Lang.HOURS_COOLDOWN_TIMESTAMP = config.getString("COOLDOWN_TIMESTAMP.HOURS").replace("&", "§");
		Lang.MINUTES_COOLDOWN_TIMESTAMP = config.getString("COOLDOWN_TIMESTAMP.MINUTES").replace("&", "§");
		Lang.SECONDS_COOLDOWN_TIMESTAMP = config.getString("COOLDOWN_TIMESTAMP.SECONDS").replace("&", "§");
	}
	
	private HashMap<String, Object> getLangDefaults() {
		HashMap<String, Object> map = new HashMap<>();
		
		map.put("NO_PERMISSION", "&cYou do not have permission to perform this action");
		map.put("INSUFFICIENT_MONEY", "&cYou do not have enough money to buy this teleport, it costs ${COST} and you have only {PLAYERMONEY}");
		map.put("ECONOMY_NOT_FOUND", "&cWe were not able to find a economy plugin to process the teleport shop transaction");
		map.put("TRANSACTION_SUCCESS", "&aYou have afforded {COST} to buy this teleport");
		map.put("STILL_IN_COOLDOWN", "&bYou are still in cooldown for {COOLDOWNLEFT}");
		map.put("YOU_ARE_BEING_TELEPORTED", "&aYou are being teleported!");
		map.put("DISABLED_IN_THIS_WORLD", "&cYou can't use the random teleportation in this world");
		
		// In Bukkit configuration the dot is a path separator, so these four keys are stored
		// nested under one COOLDOWN_TIMESTAMP section and are read back the same way.
		map.put("COOLDOWN_TIMESTAMP.DAYS", "Day/s");
		map.put("COOLDOWN_TIMESTAMP.HOURS", "Hour/s");
		map.put("COOLDOWN_TIMESTAMP.MINUTES", "Minute/s");
		map.put("COOLDOWN_TIMESTAMP.SECONDS", "Second/s");
		
		return map;
	}
	
	public static String NO_PERMISSION;
	public static String INSUFFICIENT_MONEY;
	public static String ECONOMY_NOT_FOUND;
	public static String TRANSACTION_SUCCESS;
	public static String STILL_IN_COOLDOWN;
	public static String YOU_ARE_BEING_TELEPORTED;
	
	public static String DAYS_COOLDOWN_TIMESTAMP;
	public static String HOURS_COOLDOWN_TIMESTAMP;
	public static String MINUTES_COOLDOWN_TIMESTAMP;
	public static String SECONDS_COOLDOWN_TIMESTAMP;

	public static String DISABLED_IN_THIS_WORLD;
}
