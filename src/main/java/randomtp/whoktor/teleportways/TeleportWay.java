package randomtp.whoktor.teleportways;

import org.bukkit.entity.Player;

/**
 * A way to be teleported at random: the distance and world to teleport to, with the id, cost,
 * cooldown (milliseconds) and permission that LocationFinderModule checks.
 */
public class TeleportWay {
	
	private int id;
	private int distance;
	private String teleportWorldName;
	private int cost;
	private long cooldown;
	private String permission;
	
	/**
	 * The builder's world name and x, y, z reach only RtpSign.
	 */
	protected TeleportWay(Builder builder) {
		this.id = builder.id;
		this.distance = builder.distance;
		this.teleportWorldName = builder.teleportWorldName;
		this.cost = builder.cost;
		this.cooldown = builder.cooldown;
		this.permission = builder.permission;
	}
	
	/**
	 * SignUtils stores a missing permission as the text "null", so it counts as none too.
	 */
	public boolean canUse(Player player) {
		return this.permission == null || this.permission.equals("null") || player.hasPermission(this.permission);
	}
	
	public int getId() {
		return this.id;
	}
	
	public int getDistance() {
		return this.distance;
	}
	
	public String getTeleportWorldName() {
		return this.teleportWorldName;
	}
	
	public int getCost() {
		return this.cost;
	}
	
	public long getCooldown() {
		return this.cooldown;
	}
	
	/**
	 * Cooldown and permission are the only fields that can change after build.
	 */
	public void setCooldown(long cooldown) {
		this.cooldown = cooldown;
	}
	
	public String getPermission() {
		return this.permission;
	}
	
	public void setPermission(String permission) {
		this.permission = permission;
	}
	
	/**
	 * Distance and teleport world are required. An id, cost or cooldown left unset stays 0, and an
	 * unset permission stays null, which canUse lets anyone pass.
	 */
	public static class Builder {
		
		private int id;
		private int distance;
		private String teleportWorldName;
		private int cost;
		private long cooldown;
		private String permission;
		private String worldName;
		private int x, y, z;
		
		public Builder(int distance, String teleportWorldName) {
			this.distance = distance;
			this.teleportWorldName = teleportWorldName;
		}
		
		public Builder id(int id) {
			this.id = id;
			return this;
		}
		
		public Builder cost(int cost) {
			this.cost = cost;
			return this;
		}
		
		public Builder cooldown(long cooldown) {
			this.cooldown = cooldown;
			return this;
		}
		
		public Builder permission(String permission) {
			this.permission = permission;
			return this;
		}
		
		public Builder worldName(String worldName) {
			this.worldName = worldName;
			return this;
		}
		
		public Builder x(int x) {
			this.x = x;
			return this;
		}
		
		public Builder y(int y) {
			this.y = y;
			return this;
		}
		
		public Builder z(int z) {
			this.z = z;
			return this;
		}
		
		/**
		 * A way placed in a world, as a sign is, builds an RtpSign.
		 */
		public TeleportWay build() {
			return (this.worldName != null) ? new RtpSign(this, this.worldName, this.x, this.y, this.z) : new TeleportWay(this);
		}
		
	}
	
}
