/*
 * Combines several location checks into one: a location is safe only if every registered checker
 * accepts it. The internal and biome checks are always registered. Checks for WorldGuard,
 * Factions, GriefPrevention, Towny and WorldBorder are added, and each link logged, only when a
 * plugin under that name is present at load time. LocationFinder reaches this module through
 * ModulesHandler under "locationChecker" and calls isSafe on every candidate.
 */
package randomtp.whoktor.modules.list;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

import randomtp.whoktor.RandomTP;
import randomtp.whoktor.location.checkers.LocationChecker;
import randomtp.whoktor.location.checkers.components.BiomeLocationChecker;
import randomtp.whoktor.location.checkers.components.GriefPreventionLocationChecker;
import randomtp.whoktor.location.checkers.components.InternalLocationChecker;
import randomtp.whoktor.location.checkers.components.TownyLocationChecker;
import randomtp.whoktor.location.checkers.components.WorldBorderLocationChecker;
import randomtp.whoktor.location.checkers.components.factions.FactionsLocationChecker;
import randomtp.whoktor.location.checkers.components.factions.SavageFactionsLocationChecker;
import randomtp.whoktor.location.checkers.components.worldguard.WorldGuard6LocationChecker;
import randomtp.whoktor.location.checkers.components.worldguard.WorldGuard7LocationChecker;
import randomtp.whoktor.modules.Module;

public class LocationCheckerModule extends Module implements LocationChecker {

	/**
	 * Filled by load and consulted in insertion order, so the internal and biome checks run before
	 * the plugin-specific ones.
	 */
	private List<LocationChecker> checkers = new ArrayList<>();
	
	public LocationCheckerModule(RandomTP plugin) {
		super(plugin);
	}

	@Override
	public void load() {
		
		PluginManager pluginManager = this.plugin.getServer().getPluginManager();
		
		this.checkers.add(new InternalLocationChecker());
		this.checkers.add(new BiomeLocationChecker());
		
		Plugin worldguard = pluginManager.getPlugin("WorldGuard");
		
		if( worldguard != null ) {
			
			String version = worldguard.getDescription().getVersion();
			// Only the version's leading character decides: "6.2" selects the WorldGuard 6
			// checker, while "7.0.1" or any other version selects the WorldGuard 7 one.
			LocationChecker locationChecker = (version.startsWith("6")) ? new WorldGuard6LocationChecker() : new WorldGuard7LocationChecker();
			
			this.checkers.add(locationChecker);
			
			this.plugin.log("§bLinked with WorldGuard");
		}
		
		Plugin factions = pluginManager.getPlugin("Factions");
		
		if( factions != null ) {
			
			// A plugin registered as Factions counts as SavageFactions when its declared main
			// class name contains that word. Otherwise the standard Factions checker is used.
			boolean isSavageFactions = factions.getDescription().getMain().contains("SavageFactions");
			LocationChecker locationChecker = (isSavageFactions) ? new SavageFactionsLocationChecker() : new FactionsLocationChecker();
			
			this.checkers.add(locationChecker);
			
			this.plugin.log("§bLinked with " + factions.getName());
			
		}

		Plugin griefPrevention = pluginManager.getPlugin("GriefPrevention");
		
		if( griefPrevention != null ) {
			
			this.checkers.add(new GriefPreventionLocationChecker());
			
			this.plugin.log("§bLinked with GriefPrevention");
			
		}

		Plugin towny = pluginManager.getPlugin("Towny");
		
		if( towny != null ) {
			
			this.checkers.add(new TownyLocationChecker());
			
			this.plugin.log("§bLinked with Towny");
			
		}		
		
		Plugin worldBorder = pluginManager.getPlugin("WorldBorder");
		
		if( worldBorder != null ) {
			
			this.checkers.add(new WorldBorderLocationChecker());
			
			this.plugin.log("§bLinked with WorldBorder");
			
		}		
		
	}

	@Override
	public boolean isSafe(Location location) {				
		// Works like allMatch: anyMatch stops at the first checker that rejects the location, so
		// later checkers are skipped, and an empty list would yield true.
		return !this.checkers.stream().anyMatch(checker -> !checker.isSafe(location));		
	}
	
}
