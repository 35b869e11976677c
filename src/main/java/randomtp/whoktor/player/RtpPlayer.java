/*
 * Ties a player's UUID to its own YML file under playerdata, named after the UUID, and to a
 * Cooldowns object built on that same file, so cooldowns and other player data share one store.
 */
package randomtp.whoktor.player;

import java.util.UUID;

import randomtp.whoktor.cooldown.Cooldowns;
import randomtp.whoktor.files.YmlDatabase;

public class RtpPlayer {

    private UUID uuid;
    private YmlDatabase playerDatabase;
    private Cooldowns cooldowns;

    public RtpPlayer(UUID uuid) {
        this.uuid = uuid;
        playerDatabase = new YmlDatabase("/playerdata/" + uuid.toString());
        cooldowns = new Cooldowns(playerDatabase);
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public Cooldowns getCooldowns() {
        return cooldowns;
    }

    public YmlDatabase getDatabase() {
        return playerDatabase;
    }
}
