/*
 * Keeps one RtpPlayer per UUID in memory. getRtpPlayer creates the entry on first access, so it
 * does not return null. registerPlayer replaces any existing entry with a fresh RtpPlayer.
 */
package randomtp.whoktor.modules.list;

import java.util.HashMap;
import java.util.UUID;

import randomtp.whoktor.RandomTP;
import randomtp.whoktor.modules.Module;
import randomtp.whoktor.player.RtpPlayer;

public class PlayersModule extends Module {

	private HashMap<UUID, RtpPlayer> uuidRtpPlayers = new HashMap<>();
	
	public PlayersModule(RandomTP plugin) {
		super(plugin);
	}

	@Override
	public void load() {
		
	}
	
	public void registerPlayer(UUID uuid) {
		this.uuidRtpPlayers.put(uuid, new RtpPlayer(uuid));	
	}
	
	public void unregisterPlayer(UUID uuid) {
		this.uuidRtpPlayers.remove(uuid);
	}
	
	public RtpPlayer getRtpPlayer(UUID uuid) {
		
		if( !this.uuidRtpPlayers.containsKey(uuid) ) {
			this.registerPlayer(uuid);
		}
		
		return this.uuidRtpPlayers.get(uuid);
		
	}

}
