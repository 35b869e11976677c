/*
 * Creates the five modules, keys each by a fixed name, calls load on each once, and then serves
 * lookups by name. Every module is registered before any is loaded, so a module's load can fetch
 * another by name. Loads run in HashMap iteration order rather than registration order, though, so
 * the module fetched may not be loaded yet.
 */
package randomtp.whoktor.modules;

import java.util.Collection;
import java.util.HashMap;

import randomtp.whoktor.RandomTP;
import randomtp.whoktor.modules.list.EventsModule;
import randomtp.whoktor.modules.list.LocationCheckerModule;
import randomtp.whoktor.modules.list.LocationFinderModule;
import randomtp.whoktor.modules.list.PlayersModule;
import randomtp.whoktor.modules.list.SignsModule;

public class ModulesHandler {

	private HashMap<String, Module> moduleByName = new HashMap<>();
	
	public ModulesHandler(RandomTP plugin) {
		
		this.registerModules(plugin);
		this.loadModules();
		
	}
	
	private void registerModules(RandomTP plugin) {
		
		this.moduleByName.put("locationFinder", new LocationFinderModule(plugin));
		this.moduleByName.put("signs", new SignsModule(plugin));
		this.moduleByName.put("players", new PlayersModule(plugin));
		this.moduleByName.put("locationChecker", new LocationCheckerModule(plugin));
		this.moduleByName.put("events", new EventsModule(plugin));		
		
	}
	
	private void loadModules() {

		Collection<Module> modules = this.moduleByName.values();
		
		for(Module module : modules) {
			module.load();
		}
		
	}
	
	/**
	 * Returns null for an unknown name. Callers cast the result to the concrete class registered
	 * under that name.
	 */
	public Module getModuleByName(String moduleName) {
		return this.moduleByName.get(moduleName);
	}
	
}
