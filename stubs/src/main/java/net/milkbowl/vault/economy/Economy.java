// Stand-in for Vault's Economy: the members that RandomTP calls.
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

public interface Economy {

	double getBalance(OfflinePlayer player);

	/**
	 * This returns void here, where Vault's returns an EconomyResponse.
	 */
	void withdrawPlayer(OfflinePlayer player, double amount);
}
