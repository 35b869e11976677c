// Stand-in for GriefPrevention's Claim: known by its id.
package me.ryanhamshire.GriefPrevention;

public class Claim {

	public final long id;

	public Claim(long id) {
		this.id = id;
	}
}
