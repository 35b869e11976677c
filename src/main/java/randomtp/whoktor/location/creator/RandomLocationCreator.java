package randomtp.whoktor.location.creator;

import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class RandomLocationCreator {

    /**
     * x and z are drawn independently from radius ± radius/8 (integer division), e.g. radius 1000
     * gives 875 to 1125, and both are positive offsets from the center's block.
     */
    public Location createRandomLocation(Location center, int radius) {
        World world = center.getWorld();
        int anEighthRadius = radius / 8;
        int minRadius = radius - anEighthRadius;
        int maxRadius = radius + anEighthRadius;
        double x = center.getBlockX() + generateRandomInt(minRadius, maxRadius);
        double y;
        double z = center.getBlockZ() + generateRandomInt(minRadius, maxRadius);
        World.Environment environment = world.getEnvironment();
        
        switch (environment) {
            case NETHER:
                y = getNetherSafeY(new Location(world, x, 0, z));
                break;
            default:
                // The Y plus the 1.25 added below puts the player just above the highest block.
                y = center.getWorld().getHighestBlockYAt((int) x, (int) z);
                break;
        }
        
        Location newLocation = new Location(center.getWorld(), x, y, z);
        return newLocation.add(0, 1.25, 0);
    }

    private int generateRandomInt(int min, int max) {
        Random random = new Random();
        // Both bounds are inclusive; max must not be below min, or nextInt throws.
        return random.nextInt((max - min) + 1) + min;
    }

    // Looks for two stacked air blocks above netherrack and returns the netherrack's Y, as
    // getHighestBlockYAt gives the ground's Y; returns -1 if none is found.
    private int getNetherSafeY(Location location) {
        int x = location.getBlockX();
        int z = location.getBlockZ();
        int air = 0;

        // air holds the last air Y seen; two consecutive air blocks with netherrack below the
        // lower one return the netherrack's Y.
        for (int y = 30; y < 100; y++) {
            if (location.getWorld().getBlockAt(x, y, z).getType() == Material.AIR) {
                if (y - air == 1 && location.getWorld().getBlockAt(x, (air - 1), z).getType() == Material.NETHERRACK) {
                    return air - 1;
                }
                air = y;
            }
        }

        return -1;
    }

}
