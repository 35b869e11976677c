/*
 * Looks up a Vault economy provider once, at construction; economy stays null if the Vault plugin
 * is absent or no provider is registered, which isAvailable() reports.
 */
package randomtp.whoktor.location.checkers;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.RegisteredServiceProvider;

import randomtp.whoktor.RandomTP;

public class EconomyChecker {
	private Economy economy = null;
	
	public EconomyChecker() {
		if (RandomTP.getInstance().getServer().getPluginManager().getPlugin("Vault") != null) {
			RegisteredServiceProvider<Economy> rsp = RandomTP.getInstance().getServer().getServicesManager().getRegistration(Economy.class);
			if (rsp != null)
				this.economy = rsp.getProvider();
		}
	}
	
	public boolean isAvailable() {
		return (this.economy != null);
	}
	
	public Economy getEconomy() {
		return this.economy;
	}
}
