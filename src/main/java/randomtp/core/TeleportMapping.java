/*
 * Immutable holder for one parsed validWorlds entry: a centre point and half-widths on X and Z
 * that bound the random teleport area, plus the two world names taken from the entry's fifth and
 * sixth fields.
 */
package randomtp.core;

public class TeleportMapping {
    private final int centerX;
    private final int centerZ;
    private final int maxX;
    private final int maxZ;
    private final String fromWorld;
    private final String toWorld;

    public TeleportMapping(int centerX, int centerZ, int maxX, int maxZ, String fromWorld, String toWorld) {
        this.centerX = centerX;
        this.centerZ = centerZ;
        this.maxX = maxX;
        this.maxZ = maxZ;
        this.fromWorld = fromWorld;
        this.toWorld = toWorld;
    }

    public int getCenterX() { return centerX; }
    public int getCenterZ() { return centerZ; }
    public int getMaxX() { return maxX; }
    public int getMaxZ() { return maxZ; }
    public String getFromWorld() { return fromWorld; }
    public String getToWorld() { return toWorld; }
}
