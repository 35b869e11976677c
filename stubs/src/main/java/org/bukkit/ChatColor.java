// Stand-in for the Bukkit API's ChatColor: colour codes only.
package org.bukkit;

public class ChatColor {

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return text.replaceAll(java.util.regex.Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
	}

	public static String stripColor(String text) {
		// A null text throws here, where Bukkit's gives null.
		return text.replaceAll("\u00a7.", "");
	}
}
