package randomtp.whoktor.files;

import java.io.File;
import java.util.HashMap;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import randomtp.whoktor.RandomTP;

/**
 * Keeps its own FileConfiguration in data; the inherited YamlConfiguration state is not used by
 * these methods.
 */
public class YmlDatabase extends YamlConfiguration {

	private FileConfiguration data;
	private File dfile;
	private String filename;
	
	public YmlDatabase(String filename) {
		// Setup the filename, datafile, and create the datafile if it does not exist.
		this.filename = filename+".yml";
		this.dfile = new File(RandomTP.getInstance().getDataFolder(), this.filename);
		// A failed create is ignored; reload then yields an empty configuration.
		if (!dfile.exists()) {
			try {
				dfile.createNewFile();
				} catch(Exception e) {}
		}
		reload();
	}
	
	public FileConfiguration getConfig() {
		return data;
	}
	
	/**
	 * Reload the database object from file
	 */
	public void reload() {
		data = YamlConfiguration.loadConfiguration(dfile);
	}
	
	/**
	 * Save the database to file
	 */
	public void save() {
		try { 
			data.save(dfile);
			} catch(Exception e) {}
	}
		
	/**
	 * Add the default entries to the database file
	 */
	public void loadDefaults(HashMap<String,Object> defaults) {
		// Saving and reloading makes the file hold the defaults alongside any existing values,
		// which copyDefaults keeps.
		if (defaults != null) {
			data.addDefaults(defaults);
			data.options().copyDefaults(true);
			save();
			reload();
		}
	}
}
