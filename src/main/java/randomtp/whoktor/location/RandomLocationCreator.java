/*
 * Picks a random point within radius blocks of center horizontally, placed above the highest block
 * there.
 */
package randomtp.whoktor.location;

import java.util.Random;

import org.bukkit.Location;

public class RandomLocationCreator {
    public RandomLocationCreator() {

    }

    public Location createRandomLocation(Location center, int radius) {
        Random random = new Random();

        double angle = random.nextDouble() * 360;
        // Separate random scales for x and z still keep the offset within radius.
        double x = center.getX() + random.nextDouble() * radius * Math.cos(Math.toRadians(angle));
        double z = center.getZ() + random.nextDouble() * radius * Math.sin(Math.toRadians(angle));

        // Floor maps x = -0.5 to block -1, where a cast alone would give 0.
        double y = center.getWorld().getHighestBlockYAt((int) Math.floor(x), (int) Math.floor(z));

        Location newLocation = new Location(center.getWorld(), x, y, z);
        return newLocation.add(0, 1.5, 0);
    }
}
