package randomtp.whoktor.events;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

import randomtp.whoktor.RandomTP;
import randomtp.whoktor.location.signs.SignPropertyAdder;
import randomtp.whoktor.modules.ModulesHandler;
import randomtp.whoktor.modules.list.LocationFinderModule;
import randomtp.whoktor.modules.list.SignsModule;
import randomtp.whoktor.teleportways.RtpSign;

public class SignInteractingEvent implements Listener {
	
	private RandomTP plugin;
	
	/**
	 * Handles a player interacting with a sign on the server
	 * @param plugin The plugin instance
	 */
	public SignInteractingEvent(RandomTP plugin) {
		this.plugin = plugin;
		
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	private void onPlayerInteract(PlayerInteractEvent e) {
		// Will run only when player is right-clicking on a block
		if (e.getAction() != Action.RIGHT_CLICK_BLOCK) {
			return;
		}
		
		Block clicked = e.getClickedBlock();
		if (clicked.getState() instanceof Sign) {
			Sign sign = ((Sign) clicked.getState());
			Location location = sign.getLocation();
			
			ModulesHandler modules = plugin.getModules();
			SignsModule signsModule = (SignsModule) modules.getModuleByName("signs");
			
			// Only signs registered in the signs module react; any other sign is left alone.
			RtpSign rtpSign = signsModule.find(location);
			if (rtpSign != null) { // The sign has been found, and is stored on the server
				Player player = e.getPlayer();
				UUID uuid = player.getUniqueId();
				
				// Add property
				SignPropertyAdder signPropertyAdder = signsModule.getSignPropertyAdder();
				
				// If the player has been found as being added a property for a sign
				if (signPropertyAdder.contains(uuid)) {
					Object property = signPropertyAdder.get(uuid);
					// A number is taken as a cooldown and cast to Long, so any other numeric type
					// would throw; anything else is taken as a permission string.
					if (property instanceof Number) {
						rtpSign.setCooldown((Long) property);
					} else {
						rtpSign.setPermission((String) property);
					}

					// Cleanup
					signPropertyAdder.remove(uuid);
					
					// Update sign
					signsModule.remove(rtpSign);
					signsModule.add(rtpSign);
					
					// Notify the player
					player.sendMessage(
							RandomTP.PREFIX + "§aThe choosen property has been added to the sign");
				} else {
					// The player is not adding a property. Search a random location and teleport the player
					LocationFinderModule finder = (LocationFinderModule) 
							modules.getModuleByName("locationFinder");
		
					// The sign's world must be loaded, or getWorld returns null and this line
					// throws.
					Location teleportWorldSpawn = plugin.getServer().getWorld(
							rtpSign.getTeleportWorldName()).getSpawnLocation();
					
					finder.processSearchRequest(player, teleportWorldSpawn, rtpSign);
				}
			}
		}
	}
}
