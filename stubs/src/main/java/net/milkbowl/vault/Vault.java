// Stand-in for the Vault plug-in: it registers an in-memory Economy, a balance per player that the
// stand-in server's console sets.
package net.milkbowl.vault;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.OfflinePlayer;
import org.bukkit.plugin.java.JavaPlugin;

public class Vault extends JavaPlugin implements Economy {

	private Map<UUID, Double> balances = new HashMap<>();

	@Override
	public void onEnable() {
		getServer().getServicesManager().register(Economy.class, this);
	}

	@Override
	public double getBalance(OfflinePlayer player) {
		return balances.getOrDefault(player.getUniqueId(), 0.0);
	}

	@Override
	public void withdrawPlayer(OfflinePlayer player, double amount) {
		// This refuses nothing and returns nothing, where Vault's Economy gives back an
		// EconomyResponse.
		balances.put(player.getUniqueId(), getBalance(player) - amount);
	}

	public void setBalance(OfflinePlayer player, double amount) {
		balances.put(player.getUniqueId(), amount);
	}
}
