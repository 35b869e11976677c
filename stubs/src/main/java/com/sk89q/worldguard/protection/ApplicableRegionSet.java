// Stand-in for WorldGuard's ApplicableRegionSet: the regions at a place, of which only the count is kept.
package com.sk89q.worldguard.protection;

public class ApplicableRegionSet {

	private int size;

	public ApplicableRegionSet(int size) {
		this.size = size;
	}

	public int size() {
		return size;
	}
}
