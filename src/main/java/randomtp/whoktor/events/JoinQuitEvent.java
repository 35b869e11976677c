/*
 * Registers itself with the plugin manager when built; a join registers the player's UUID in the
 * players module, and a quit saves that player's cooldowns before dropping the UUID.
 */
package randomtp.whoktor.events;

import java.util.UUID;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

import randomtp.whoktor.RandomTP;
import randomtp.whoktor.modules.list.PlayersModule;

public class JoinQuitEvent implements Listener {
	
	private RandomTP plugin;
	
	/**
	 * Keeps the players module in step with the players online
	 * @param plugin The plugin instance
	 */
	public JoinQuitEvent(RandomTP plugin) {
		this.plugin = plugin;
		
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	private void onPlayerJoin(PlayerJoinEvent e) {
		// The module is fetched by name on each event, not kept from construction.
		PlayersModule playersModule = (PlayersModule) plugin.getModules().getModuleByName("players");
		
		playersModule.registerPlayer(e.getPlayer().getUniqueId());
	}
	
	@EventHandler
	private void onPlayerQuit(PlayerQuitEvent e) {
		PlayersModule playersModule = (PlayersModule) plugin.getModules().getModuleByName("players");
		UUID uuid = e.getPlayer().getUniqueId();
		
		// Saved first, while the UUID is still registered in the module.
		playersModule.getRtpPlayer(uuid).getCooldowns().save();
		playersModule.unregisterPlayer(uuid);
	}
}
