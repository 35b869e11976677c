package randomtp.whoktor;

import org.bukkit.plugin.java.JavaPlugin;

import randomtp.whoktor.commands.RtpCmd;
import randomtp.whoktor.files.Lang;
import randomtp.whoktor.gui.JSONDatabase;
import randomtp.whoktor.modules.ModulesHandler;
import randomtp.whoktor.other.RandomTPAPI;
import randomtp.whoktor.other.UniqueIdGenerator;
import randomtp.whoktor.utils.Replacer;

public class RandomTP extends JavaPlugin {
	
	private static RandomTP instance;
	public static final String PREFIX = "§f[§c§lRandomTP§f] ";
	
	private ModulesHandler modulesHandler;
	
	private UniqueIdGenerator uniqueIdGenerator;
	private Lang language;
	private JSONDatabase internalLanguage;
	
	@Override
	public void onEnable() {
		// Set first so code run during the rest of enable can reach the plugin through
		// getInstance.
		instance = this;
		
		// Databases and commands are set up before the module handler exists, so they must not
		// reach for modules while being constructed.
		loadDatabases();
		loadCommands();
		
		uniqueIdGenerator = new UniqueIdGenerator();
		modulesHandler = new ModulesHandler(this);
		
		log("plugin-loader-enabled");
	}
	
	@Override
	public void onDisable() {
		log("plugin-loader-disabled");
	}
	
	private void loadDatabases() {
		internalLanguage = new JSONDatabase("internal-language.json");
		language = new Lang();
		
		loadConfig();
	}
	
	private void loadCommands() {
		new RtpCmd(this);
	}
	
	// Getting modules of all kind
	public ModulesHandler getModules() {
		return modulesHandler;
	}
	
	public UniqueIdGenerator getUniqueIdGenerator() {
		return uniqueIdGenerator;
	}
	
	public JSONDatabase getInternalLanguage() {
		return internalLanguage;
	}
	
	public Lang getLanguage() {
		return language;
	}
	
	public static RandomTP getInstance() {
		return instance;
	}
	
	/**
	 * Returns the RandomTPAPI singleton rather than anything held by this plugin.
	 */
	public static RandomTPAPI getAPI() {
		return RandomTPAPI.getInstance();
	}
	
	// Load the config.yml file
	private void loadConfig() {
		// Adds any keys from the bundled defaults that are missing in config.yml, then writes the
		// merged file to disk.
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	/**
	 * Sends logs into the console from internal-language.json
	 * 
	 * @param key The key in internal-language.json of the message to log
	 * @param replacers The replacers for the log you want to send into the console
	 */
	public void log(String key, Replacer... replacers) {
		// Key lookup and output go through internal-language.json, so the key must exist there.
		getInternalLanguage().log(key, replacers);
	}

}
