// Stand-in for the Bukkit API's Inventory.
package org.bukkit.inventory;

public interface Inventory {

	InventoryHolder getHolder();
}
