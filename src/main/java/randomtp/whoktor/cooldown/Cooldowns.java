/*
 * Keeps, per teleport id, the time it was last used in a map mirrored under the "Cooldowns"
 * section of a YAML player database. The constructor loads stored entries into the map. add and
 * remove change the map and the file together and save at once, while save writes every in-memory
 * entry back. hasExpired and getTimeLeftInSeconds read only the map, so has must be true for the
 * id before calling them.
 */
package randomtp.whoktor.cooldown;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.file.FileConfiguration;

import randomtp.whoktor.files.YmlDatabase;

public class Cooldowns {
	
	private HashMap<Integer, Long> teleportIdToMillis = new HashMap<Integer, Long>();
	private static String SECTION = "Cooldowns";
	
	private YmlDatabase playerDatabase;
	
	public Cooldowns(YmlDatabase playerDatabase) {
		this.playerDatabase = playerDatabase;
		load();
	}
	
	/**
	 * Loads cooldowns from database to memory
	 */
	public void load() {
		FileConfiguration config = playerDatabase.getConfig();
		
		if (config.getConfigurationSection(SECTION) != null) {
			Set<String> cooldowns = config.getConfigurationSection(SECTION).getKeys(false);
			
			for (String stringId : cooldowns) {
				// Section keys are teleport ids written as text; a key that is not an integer
				// makes Integer.valueOf throw a NumberFormatException.
				int id = Integer.valueOf(stringId);
				long millis = config.getLong(SECTION+"."+id);
				teleportIdToMillis.put(id, millis);
			}
		}
	}
	
	/**
	 * Saves cooldowns to database
	 */
	public void save() {
		for (Map.Entry<Integer, Long> entry : teleportIdToMillis.entrySet()) {
			int id = entry.getKey();
			long millis = entry.getValue();
			playerDatabase.getConfig().set(SECTION+"."+id, millis);
		}
		playerDatabase.save();
	}
	
	public void add(int teleportId) {
		long currentMillis = System.currentTimeMillis();
		teleportIdToMillis.put(teleportId, currentMillis);
		
		// Writing through to the file on each add keeps the stored cooldown current without a
		// later call to save.
		playerDatabase.getConfig().set(SECTION+"."+teleportId, currentMillis);
		playerDatabase.save();
	}
	
	public void remove(int teleportId) {
		teleportIdToMillis.remove(teleportId);
		
		// Setting the path to null removes the key from the YAML section.
		playerDatabase.getConfig().set(SECTION+"."+teleportId, null);
		playerDatabase.save();
	}
	
	public boolean has(int teleportId) {
		return teleportIdToMillis.containsKey(teleportId);
	}
	
	public boolean hasExpired(int teleportId, long cooldownMillis) {
		long currentMillis = System.currentTimeMillis();
		long savedMillis = teleportIdToMillis.get(teleportId);
		// One second is added before comparing, e.g. a 60000 ms cooldown with 59200 ms elapsed
		// gives 60200, which counts as expired.
		long elapsedMillis = (currentMillis - savedMillis);
		
		// One second of tolerance
		if ((elapsedMillis + 1000) >= cooldownMillis) {
			return true;
		}
		return false;
	}
	
	public long getTimeLeftInSeconds(int teleportId, long cooldownTime) {
		long currentMillis = System.currentTimeMillis();
		long savedMillis = teleportIdToMillis.get(teleportId);
		long elapsedMillis = (currentMillis - savedMillis);
		long remainingMillis = cooldownTime - elapsedMillis;
		// Integer division truncates, so 2500 ms left gives 2; the result goes negative once the
		// cooldown has passed.
		return (remainingMillis / 1000L);
	}

}
