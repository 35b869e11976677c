package randomtp.whoktor.tasks;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

import randomtp.whoktor.RandomTP;

/**
 * Cancels itself after 20 runs or once the player is offline.
 */
public class PlayerSafeTeleportTask extends BukkitRunnable {

    private UUID uuid;
    private Location location;
    private int countdown = 20;

    public PlayerSafeTeleportTask(UUID uuid, Location location) {
        this.uuid = uuid;
        this.location = location;
    }

    @Override
    public void run() {

        Player player = RandomTP.getInstance().getServer().getPlayer(uuid);
        if(player == null || countdown == 0) {
            this.cancel();
            return;
        }

        // During the first three runs, refresh the block above the target
        // and teleport the player there again.
        if(countdown > 17) {
            location.getBlock().getRelative(BlockFace.UP).getState().update();
            player.teleport(location, PlayerTeleportEvent.TeleportCause.PLUGIN);
            // Negative fall distance absorbs the next 150 blocks of falling before any fall damage
            // counts.
            player.setFallDistance(-150.0f);
        }
        // Refresh the damage resistance effect and put out any fire
        // on every run.
        player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
        // Removed first because addPotionEffect may not replace an active effect. Lasts 100 ticks
        // at amplifier 100.
        player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 100, 100));
        player.setFireTicks(0);

        countdown--;
    }
}
