// Stand-in for WorldGuard 7's WorldGuard: the way to the platform.
package com.sk89q.worldguard;

import com.sk89q.worldguard.internal.platform.WorldGuardPlatform;

public class WorldGuard {

	public static WorldGuard getInstance() {
		return new WorldGuard();
	}

	public WorldGuardPlatform getPlatform() {
		return new WorldGuardPlatform();
	}
}
