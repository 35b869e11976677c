// Stand-in for the Bukkit API's Player: a player of the stand-in server, whose messages are printed
// with their name.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements CommandSender, OfflinePlayer {

	private Server server;
	private String name;
	private boolean op;
	private Location location;
	private Set<String> permissions = new HashSet<>();
	private Map<PotionEffectType, PotionEffect> potionEffects = new EnumMap<>(PotionEffectType.class);
	private float fallDistance;
	private int fireTicks;

	public Player(Server server, String name, boolean op, Location location) {
		this.server = server;
		this.name = name;
		this.op = op;
		this.location = location;
	}

	public String getName() { return name; }
	public boolean isOp() { return op; }
	public Location getLocation() { return location; }
	public World getWorld() { return location.getWorld(); }

	// The same name gives the same id at every start, as an offline-mode server does.
	@Override
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public void sendMessage(String message) {
		server.print("[" + name + "] " + message);
	}

	@Override
	public boolean hasPermission(String name) {
		return op || permissions.contains(name);
	}

	public void addPermission(String name) {
		permissions.add(name);
	}

	public boolean teleport(Location location) {
		this.location = new Location(location.getWorld(), location.getX(), location.getY(), location.getZ());
		return true;
	}

	public boolean teleport(Location location, TeleportCause cause) {
		return teleport(location);
	}

	public void setFallDistance(float fallDistance) {
		this.fallDistance = fallDistance;
	}

	public void setFireTicks(int fireTicks) {
		this.fireTicks = fireTicks;
	}

	public void removePotionEffect(PotionEffectType type) {
		potionEffects.remove(type);
	}

	public boolean addPotionEffect(PotionEffect effect) {
		potionEffects.put(effect.getType(), effect);
		return true;
	}
}
