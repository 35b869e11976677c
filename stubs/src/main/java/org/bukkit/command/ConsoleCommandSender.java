// Stand-in for the Bukkit API's ConsoleCommandSender: it has every permission, and what it is
// sent is printed.
package org.bukkit.command;

import org.bukkit.Server;

public class ConsoleCommandSender implements CommandSender {

	private Server server;

	public ConsoleCommandSender(Server server) {
		this.server = server;
	}

	@Override
	public void sendMessage(String message) {
		server.print(message);
	}

	@Override
	public boolean hasPermission(String name) {
		return true;
	}
}
