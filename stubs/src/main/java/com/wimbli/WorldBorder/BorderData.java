// Stand-in for WorldBorder's BorderData: a round border, a centre x, z and a radius.
package com.wimbli.WorldBorder;

import org.bukkit.Location;

public class BorderData {

	private double x, z;
	private int radius;

	public BorderData(double x, double z, int radius) {
		this.x = x;
		this.z = z;
		this.radius = radius;
	}

	public int getRadius() {
		return radius;
	}

	public boolean insideBorder(Location location) {
		return Math.hypot(location.getX() - x, location.getZ() - z) <= radius;
	}
}
