// Stand-in for the Factions plug-in (MassiveCraft): the land its factions claimed, a faction per claim.
package com.massivecraft.factions;

import standin.LandPlugin;

public class Factions extends LandPlugin {

	public static Factions instance;

	@Override
	public void onEnable() {
		instance = this;
	}
}
