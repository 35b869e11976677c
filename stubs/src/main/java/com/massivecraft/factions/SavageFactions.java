// Stand-in for the SavageFactions plug-in (loaded as Factions): the land its factions claimed.
package com.massivecraft.factions;

import standin.LandPlugin;

public class SavageFactions extends LandPlugin {

	public static SavageFactions instance;

	@Override
	public void onEnable() {
		instance = this;
	}
}
