/*
 * Base class for the plugin's modules; ModulesHandler calls load once after registering all of
 * them.
 */
package randomtp.whoktor.modules;

import randomtp.whoktor.RandomTP;

public abstract class Module {

	protected RandomTP plugin;
	
	public Module(RandomTP plugin) {
		this.plugin = plugin;
	}
	
	public abstract void load();
	
}
