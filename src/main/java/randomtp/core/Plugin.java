/*
 * Plugin entry point: on enable it makes sure the config file exists and holds a biome blacklist,
 * a cooldown and a bypass-notice flag, then hooks the rtp command to a single RandomTPCommand that
 * reads these settings.
 */
package randomtp.core;

import java.util.Arrays;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Plugin extends JavaPlugin {
    @Override
    public void onEnable() {
        saveDefaultConfig();

        // Ensure default configurations
        FileConfiguration config = getConfig();
        // Each key is written only when absent, so values an admin already set are kept.
        if (!config.contains("blacklistedBiomes")) {
            config.set("blacklistedBiomes", Arrays.asList("OCEAN", "DEEP_OCEAN", "FROZEN_OCEAN"));
            saveConfig();
        }
        if (!config.contains("commandCooldownMilliseconds")) {
            config.set("commandCooldownMilliseconds", 10800000); // 3 hours
            saveConfig();
        }
        if (!config.contains("notifyOpBypassCooldown")) {
            config.set("notifyOpBypassCooldown", true);
            saveConfig();
        }

        // Registered after the defaults are in place, because the executor copies the biome
        // blacklist when it is constructed.
        getCommand("rtp").setExecutor(new RandomTPCommand(this));
        getLogger().info("RandomTP has been enabled!");
    }

    @Override
    public void onDisable() {
        getLogger().info("RandomTP has been disabled!");
    }

    public List<String> getBlacklistedBiomes() {
        return getConfig().getStringList("blacklistedBiomes");
    }
}
