// Stand-in for WorldGuard 7's RegionResultSet.
package com.sk89q.worldguard.protection;

public class RegionResultSet extends ApplicableRegionSet {

	public RegionResultSet(int size) {
		super(size);
	}
}
