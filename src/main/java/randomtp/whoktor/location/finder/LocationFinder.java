/*
 * Holds one player's pending random-teleport search: the UUID, a center and radius fixed at
 * construction, and the latest candidate location. Each search call draws one random point around
 * the center and asks the location checker module whether it is safe. LocationFinderModule calls
 * search repeatedly until isLocationFound turns true, then reads the UUID and found location.
 */
package randomtp.whoktor.location.finder;

import java.util.UUID;

import org.bukkit.Location;

import randomtp.whoktor.RandomTP;
import randomtp.whoktor.location.creator.RandomLocationCreator;
import randomtp.whoktor.modules.ModulesHandler;
import randomtp.whoktor.modules.list.LocationCheckerModule;
import randomtp.whoktor.modules.list.LocationFinderModule;

public class LocationFinder {

	private RandomTP plugin;
	
	private UUID uuid;
	
	private Location center;
	
	/**
	 * Null until the first search. After that it holds the last candidate even when that candidate
	 * failed the safety check, so read it only once isLocationFound is true.
	 */
	private Location foundLocation;
	
	private boolean locationFound = false;
	
	private int radius;
	
	public LocationFinder(RandomTP plugin, UUID uuid, Location center, int radius) {

		this.plugin = plugin;
		this.uuid = uuid;
		this.center = center;
		this.radius = radius;
		
		this.foundLocation = null;
		
	}
	
	public UUID getUUID() {
		return this.uuid;
	}
	
	public boolean isLocationFound() {
		return this.locationFound;
	}
	
	public Location getFoundLocation() {
		return this.foundLocation;
	}

	public void search() {

		ModulesHandler modules = this.plugin.getModules();

		LocationFinderModule locationFinderModule = (LocationFinderModule) modules.getModuleByName("locationFinder");
		LocationCheckerModule locationCheckerModule = (LocationCheckerModule) modules.getModuleByName("locationChecker");		
		RandomLocationCreator randomLocationCreator = locationFinderModule.getRandomLocationCreator();

		// Each call overwrites the previous candidate, so one call is exactly one attempt.
		this.foundLocation = randomLocationCreator.createRandomLocation(this.center, this.radius);
		this.locationFound = locationCheckerModule.isSafe(this.foundLocation);
		
	}
	
}
