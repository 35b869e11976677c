package randomtp.whoktor.teleportways;

/**
 * A teleport way on a sign: the sign's world name and block coordinates.
 */
public class RtpSign extends TeleportWay {
	
	private String worldName;
	private int x, y, z;
	
	/**
	 * TeleportWay.Builder.build makes this when the builder has a world name.
	 */
	protected RtpSign(Builder builder, String worldName, int x, int y, int z) {
		super(builder);
		this.worldName = worldName;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	public String getWorldName() {
		return this.worldName;
	}
	
	public int getX() {
		return this.x;
	}
	
	public int getY() {
		return this.y;
	}
	
	public int getZ() {
		return this.z;
	}
	
}
