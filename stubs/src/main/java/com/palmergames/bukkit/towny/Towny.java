// Stand-in for the Towny plug-in: the land its towns claimed, a town per claim.
package com.palmergames.bukkit.towny;

import standin.LandPlugin;

public class Towny extends LandPlugin {

	public static Towny instance;

	@Override
	public void onEnable() {
		instance = this;
	}
}
