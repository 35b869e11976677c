// Stand-in for the GriefPrevention plug-in: its claims, a rectangle each, kept in memory.
package me.ryanhamshire.GriefPrevention;

import standin.LandPlugin;

public class GriefPrevention extends LandPlugin {

	public static GriefPrevention instance;

	public DataStore dataStore;

	@Override
	public void onEnable() {
		instance = this;
		dataStore = new DataStore(this);
	}
}
