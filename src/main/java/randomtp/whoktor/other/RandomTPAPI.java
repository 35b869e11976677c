/*
 * Lets other plugins start a random teleport. Each overload builds a TeleportWay from the distance
 * and the world's name, adding a cost when one is given, and passes it with the player and a
 * center to the locationFinder module's processSearchRequest. The world's spawn location is the
 * center when none is passed. getInstance creates the single instance the first time it is called
 * and reads the plugin's module handler only then.
 */
package randomtp.whoktor.other;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

import randomtp.whoktor.RandomTP;
import randomtp.whoktor.modules.ModulesHandler;
import randomtp.whoktor.modules.list.LocationFinderModule;
import randomtp.whoktor.teleportways.TeleportWay;

public class RandomTPAPI {

    private static RandomTPAPI instance = null;

    private ModulesHandler modules;
    private LocationFinderModule locationFinder;

    private RandomTPAPI(RandomTP plugin) {
        modules = plugin.getModules();
        // The cast throws ClassCastException if the module registered under this name is not a
        // LocationFinderModule.
        locationFinder = (LocationFinderModule) modules.getModuleByName("locationFinder");
    }

    public void randomTeleportPlayer(Player player, World world, int distance) {
        TeleportWay teleportWay = new TeleportWay.Builder(distance, world.getName()).build();
        locationFinder.processSearchRequest(player, world.getSpawnLocation(), teleportWay);
    }

    public void randomTeleportPlayer(Player player, World world, int distance, Location center) {
        TeleportWay teleportWay = new TeleportWay.Builder(distance, world.getName()).build();
        locationFinder.processSearchRequest(player, center, teleportWay);
    }

    public void randomTeleportPlayer(Player player, World world, int distance, int cost) {
        TeleportWay teleportWay = new TeleportWay.Builder(distance, world.getName()).cost(cost).build();
        locationFinder.processSearchRequest(player, world.getSpawnLocation(), teleportWay);
    }

    public void randomTeleportPlayer(Player player, World world, int distance, Location center, int cost) {
        TeleportWay teleportWay = new TeleportWay.Builder(distance, world.getName()).cost(cost).build();
        locationFinder.processSearchRequest(player, center, teleportWay);
    }

    public static RandomTPAPI getInstance() {
        // Later calls return this first instance, so they reuse the modules resolved on the first
        // call.
        if(instance == null) {
            instance = new RandomTPAPI(RandomTP.getInstance());
        }
        return instance;
    }
}
