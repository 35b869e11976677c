// Stand-in for the Bukkit API's PlayerTeleportEvent: only its causes are used.
package org.bukkit.event.player;

public class PlayerTeleportEvent {

	public enum TeleportCause { PLUGIN }
}
