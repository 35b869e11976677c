/*
 * Handles random-teleport requests from start to finish. processSearchRequest checks permission,
 * disabled worlds, cooldown and cost, charges the player, queues a LocationFinder and starts the
 * cooldown. A repeating task started in load walks the queue. On each pass it gives every
 * unfinished finder one more search attempt and removes finished ones, passing their location to a
 * PlayerSafeTeleportTask if the player is still online. The module also owns the shared
 * RandomLocationCreator and EconomyChecker that finders and callers fetch from it.
 */
package randomtp.whoktor.modules.list;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import randomtp.whoktor.RandomTP;
import randomtp.whoktor.cooldown.Cooldowns;
import randomtp.whoktor.files.Lang;
import randomtp.whoktor.location.checkers.EconomyChecker;
import randomtp.whoktor.location.creator.RandomLocationCreator;
import randomtp.whoktor.location.finder.LocationFinder;
import randomtp.whoktor.modules.Module;
import randomtp.whoktor.modules.ModulesHandler;
import randomtp.whoktor.player.RtpPlayer;
import randomtp.whoktor.tasks.PlayerSafeTeleportTask;
import randomtp.whoktor.teleportways.TeleportWay;
import randomtp.whoktor.utils.StringUtils;

public class LocationFinderModule extends Module {

	/**
	 * Pending searches, added by processSearchRequest and removed only by the task in load once a
	 * location is found.
	 */
	private List<LocationFinder> requests = new ArrayList<>();
	
	private RandomLocationCreator randomLocationCreator = new RandomLocationCreator();
	
	private EconomyChecker economyChecker = new EconomyChecker();
	
	private List<String> disabledWorlds = new ArrayList<String>();
	
	public LocationFinderModule(RandomTP plugin) {
		super(plugin);
	}
	
	/**
	 * When the feature is disabled the list is emptied, so turning it off on reload frees the
	 * worlds set earlier.
	 */
	public void reloadDisabledWorlds() {
		if( this.plugin.getConfig().getBoolean("DisabledWorlds.enabled") ) {
			this.disabledWorlds = this.plugin.getConfig().getStringList("DisabledWorlds.worlds");
		} else {
			this.disabledWorlds = new ArrayList<String>();
		}
	}

	@Override
	public void load() {

		this.reloadDisabledWorlds();
		
		new BukkitRunnable() {
			
			@Override
			public void run() {
				
				// Success is checked before searching, so a finder that succeeds in one pass is
				// only removed and teleported on the next pass.
				ListIterator<LocationFinder> iterator = requests.listIterator();

				while( iterator.hasNext() ) {
					
					LocationFinder locationFinder = iterator.next();
					
					if( !locationFinder.isLocationFound() ) {
						locationFinder.search();
					} else {
						
						// Removing through the iterator lets the list shrink during the walk
						// without a ConcurrentModificationException.
						iterator.remove();						
						
						Player player = LocationFinderModule.this.plugin.getServer().getPlayer(locationFinder.getUUID());

						// If the player has gone offline, the request is dropped without a
						// teleport, and the money and cooldown stay spent.
						if( player != null ) {
							
							// The teleport task starts at once and repeats every 20 ticks.
							new PlayerSafeTeleportTask(locationFinder.getUUID(), locationFinder.getFoundLocation()).runTaskTimer(LocationFinderModule.this.plugin, 0, 20L);
							player.sendMessage(Lang.YOU_ARE_BEING_TELEPORTED);
							
						}						
						
					}					
					
				}				
				
			}
			
		}.runTaskTimer(this.plugin, 0, 0);
		
	}
	
	public RandomLocationCreator getRandomLocationCreator() {
		return this.randomLocationCreator;
	}
	
	public EconomyChecker getEconomyChecker() {
		return this.economyChecker;
	}
	
	public void processSearchRequest(Player player, Location center, TeleportWay teleportWay) {			

		// The checks run in this order, and each failure returns after a message, before any money
		// is taken or any cooldown is set.
		if( !teleportWay.canUse(player) ) {
			player.sendMessage(Lang.NO_PERMISSION);
			return;
		}
		
		if( this.disabledWorlds.contains(player.getWorld().getName()) ) {
			player.sendMessage(Lang.DISABLED_IN_THIS_WORLD);
			return;
		}
		
		ModulesHandler modules = this.plugin.getModules();

		PlayersModule playersModule = (PlayersModule) modules.getModuleByName("players");

		RtpPlayer rtpPlayer = playersModule.getRtpPlayer(player.getUniqueId());
		
		Cooldowns playerCooldowns = rtpPlayer.getCooldowns();
		
		int teleportId = teleportWay.getId();
		int teleportCost = teleportWay.getCost();
		
		boolean isEconomyAvailable = this.economyChecker.isAvailable();
		
		// Operators skip the cooldown check entirely, and so does a player with no recorded use of
		// this teleport id.
		if( playerCooldowns.has(teleportId)  && !player.isOp()) {
		
			long teleportCooldown = teleportWay.getCooldown();
			boolean hasExpired = rtpPlayer.getCooldowns().hasExpired(teleportId, teleportCooldown);
			
			if( !hasExpired ) {
				
				long cooldownTimeLeft = rtpPlayer.getCooldowns().getTimeLeftInSeconds(teleportId, teleportCooldown);
				
				player.sendMessage(Lang.STILL_IN_COOLDOWN.replace("{COOLDOWNLEFT}", StringUtils.formatSeconds(cooldownTimeLeft)));			
				return;
			}	
			
		}
		
		if( teleportCost > 0 ) {
			
			if( !isEconomyAvailable ) {
				
				player.sendMessage(Lang.ECONOMY_NOT_FOUND);
				return;		
				
			}
			
			Economy economy = this.economyChecker.getEconomy();			
			
			double playerBalance = economy.getBalance(player);
			// The balance is compared with the whole-number cost: a cost of 100 with a balance of
			// 150.7 passes, and 100 is withdrawn. The messages show the balance truncated to an
			// int.
			boolean hasEnoughMoney = playerBalance >= teleportCost;
			
			if( !hasEnoughMoney ) {			
				
				player.sendMessage(Lang.INSUFFICIENT_MONEY.replace("{COST}", teleportCost + "").replace("{PLAYERMONEY}", (int) playerBalance + ""));
				return;					
				
			}
			
			economy.withdrawPlayer(player, teleportCost);
			player.sendMessage(Lang.TRANSACTION_SUCCESS.replace("{COST}", teleportCost + "").replace("{PLAYERMONEY}", (int) playerBalance + ""));			
			
		}
		
		LocationFinder locationFinder = new LocationFinder(this.plugin, player.getUniqueId(), center, teleportWay.getDistance());
		this.requests.add(locationFinder);	
		
		// The cooldown starts when the request is queued, not when the teleport happens.
		rtpPlayer.getCooldowns().add(teleportId);
		
	}
	
}
