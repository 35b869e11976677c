/*
 * Handles the rtp command: after player, permission and cooldown checks it finds the player's
 * world in the validWorlds config list, samples up to MAX_ATTEMPTS random columns inside that
 * entry's bounds until one lies outside a blacklisted biome, and teleports there. Cooldowns are
 * per-name timestamps held only in memory, and the biome blacklist is copied once at construction.
 */
package randomtp.core;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RandomTPCommand implements CommandExecutor {
    private final Plugin plugin;
    private final Random random;
    /**
     * Player name to the millisecond time of their last successful teleport, recorded for bypass
     * players too.
     */
    private final ConcurrentHashMap<String, Long> lastUsed;
    /**
     * Matched exactly against Biome.name(), so entries must use the enum constant's spelling and
     * case.
     */
    private final Set<String> blacklistedBiomes;

    private final int MAX_ATTEMPTS = 50;

    public RandomTPCommand(Plugin plugin) {
        this.plugin = plugin;
        this.random = new Random();
        this.lastUsed = new ConcurrentHashMap<>();
        this.blacklistedBiomes = new HashSet<>(plugin.getBlacklistedBiomes());
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("§cOnly players can use this command!");
            return true;
        }

        Player player = (Player) sender;
        String playerName = player.getName();

        // Permission Checks
        if (!player.hasPermission("randomtp.use") && !player.isOp()) {
            player.sendMessage("§c[RandomTP] You don't have permission to use this command.");
            return true;
        }

        // Cooldown Check
        long currentTime = System.currentTimeMillis();
        // Read on every call, so config edits apply without rebuilding the executor; 10800000 ms
        // is three hours.
        long cooldownTime = plugin.getConfig().getLong("commandCooldownMilliseconds", 10800000L);

        // Bypass players skip the timestamp check entirely, but their time is still recorded
        // below.
        if (player.hasPermission("randomtp.bypass") || player.isOp()) {
            if (plugin.getConfig().getBoolean("notifyOpBypassCooldown", true)) {
                player.sendMessage("§a[RandomTP] Cooldown bypassed due to permissions.");
            }
        } else {
            if (lastUsed.containsKey(playerName)) {
                long lastUseTime = lastUsed.get(playerName);
                long timeElapsed = currentTime - lastUseTime;

                if (timeElapsed < cooldownTime) {
                    // Example: with the default cooldown and 3,600,500 ms elapsed, 7,199,500 ms
                    // remain, so 7199 s, shown as 1 hours 59 minutes 59 seconds; zero hours or
                    // minutes are left out, seconds always shown.
                    long remainingSeconds = (cooldownTime - timeElapsed) / 1000;
                    long hours = remainingSeconds / 3600;
                    long minutes = (remainingSeconds % 3600) / 60;
                    long seconds = remainingSeconds % 60;

                    player.sendMessage("§c[RandomTP] Cooldown active! You can use this command again in " +
                            (hours > 0 ? hours + " hours " : "") +
                            (minutes > 0 ? minutes + " minutes " : "") +
                            seconds + " seconds.");
                    return true;
                }
            }
        }

        // Get World and Find Valid Mapping
        World world = player.getWorld();
        String worldName = world.getName();

        // The first entry whose sixth field equals the current world name, ignoring case, sets the
        // bounds.
        TeleportMapping mapping = findValidMapping(worldName);
        if (mapping == null) {
            player.sendMessage("§cRandom teleport is not enabled in this world!");
            return true;
        }

        // Generate Location
        Location randomLocation = null;
        int attempts = 0;
        boolean foundLocation = false;

        // Each try picks a fresh column and only its biome is tested, so a column passes even when
        // getRandomLocation used its fallback height.
        while (!foundLocation && attempts < MAX_ATTEMPTS) {
            randomLocation = getRandomLocation(mapping, world);
            String biome = randomLocation.getBlock().getBiome().name();
            
            if (!isBlacklistedBiome(biome)) {
                foundLocation = true;
            }
            attempts++;
        }

        if (!foundLocation) {
            player.sendMessage("§cCouldn't find a suitable teleport location after " + MAX_ATTEMPTS + " attempts. Please try again.");
            return true;
        }

        // Load Chunk and Teleport
        randomLocation.getChunk().load(true);
        // Stamped only after a location is found, so a failed search does not start the cooldown.
        lastUsed.put(playerName, currentTime);
        player.teleport(randomLocation);
        player.sendMessage("§a[RandomTP] You have been randomly teleported!");

        return true;
    }

    private boolean isBlacklistedBiome(String biome) {
        return blacklistedBiomes.contains(biome);
    }

    private Location getRandomLocation(TeleportMapping mapping, World world) {
        int centerX = mapping.getCenterX();
        int centerZ = mapping.getCenterZ();
        int maxX = mapping.getMaxX();
        int maxZ = mapping.getMaxZ();

        // nextInt needs a positive bound, so maxX and maxZ must be above zero; with centerX 0 and
        // maxX 1000 the x offset runs from -1000 to 999.
        int x = centerX + (random.nextInt(2 * maxX) - maxX);
        int z = centerZ + (random.nextInt(2 * maxZ) - maxZ);
        int y = world.getMaxHeight() - 1;

        // Scans downward for the highest solid block with two non-solid blocks above it and places
        // the player on top of it, centred in the block.
        for (int i = y; i > 0; i--) {
            if (world.getBlockAt(x, i, z).getType().isSolid() &&
                !world.getBlockAt(x, i + 1, z).getType().isSolid() &&
                !world.getBlockAt(x, i + 2, z).getType().isSolid()) {
                return new Location(world, x + 0.5, i + 1, z + 0.5);
            }
        }

        // Fallback location
        return new Location(world, x + 0.5, world.getHighestBlockYAt(x, z) + 1, z + 0.5);
    }

    private TeleportMapping findValidMapping(String worldName) {
        for (String mapping : plugin.getConfig().getStringList("validWorlds")) {
            String[] parts = mapping.split(":");
            // Entries read centerX:centerZ:maxX:maxZ:fromWorld:toWorld; ones with under six fields
            // are skipped, and a non-numeric number field throws NumberFormatException out of
            // onCommand.
            if (parts.length >= 6 && parts[5].equalsIgnoreCase(worldName)) {
                int centerX = Integer.parseInt(parts[0]);
                int centerZ = Integer.parseInt(parts[1]);
                int maxX = Integer.parseInt(parts[2]);
                int maxZ = Integer.parseInt(parts[3]);
                return new TeleportMapping(centerX, centerZ, maxX, maxZ, parts[4], parts[5]);
            }
        }
        return null;
    }
}
