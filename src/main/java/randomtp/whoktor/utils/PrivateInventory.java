/*
 * register adds one anonymous listener that cancels each click in a view whose top inventory, the
 * one Bukkit's getInventory gives, is held by a PrivateInventory, so the player's own slots below
 * are locked too.
 */
package randomtp.whoktor.utils;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.InventoryHolder;

import randomtp.whoktor.RandomTP;

/**
 * Holder of inventories whose items can't be taken: clicks in them are cancelled.
 */
public abstract class PrivateInventory implements InventoryHolder {
	
	public static void register(RandomTP plugin) {
		plugin.getServer().getPluginManager().registerEvents(new Listener() {
			
			@EventHandler
			private void onInventoryClick(InventoryClickEvent e) {
				if (e.getInventory().getHolder() instanceof PrivateInventory) {
					e.setCancelled(true);
				}
			}
			
		}, plugin);
	}
	
}
