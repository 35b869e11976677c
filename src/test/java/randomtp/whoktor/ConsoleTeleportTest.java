/*
 * Runs rtp tp from the console and checks where the player lands: inside the ring, on plains grass
 * away from the ocean, in a nether cave, never in a blacklisted biome, along with the replies to
 * wrong arguments.
 */
package randomtp.whoktor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Biome;
import org.bukkit.block.BlockFace;
import org.junit.jupiter.api.Test;

public class ConsoleTeleportTest extends StandInServerTest {
	
	@Test
	public void landsOnSafeGroundOutOfTheOceanWithinTheRing() throws Exception {
		start("Vault");
		say("join Steve");
		
		// About half of the ring at distance 100 is ocean, so the search meets it often.
		for (int i = 0; i < 5; i++) {
			assertSays("Steve is being teleported at random in world, 100 blocks away", "rtp tp Steve world 100");
			assertSays("You are being teleported!", "tick 100");
			
			Location location = where("Steve");
			// At distance 100 the ring spans 88 to 112 blocks on both x and z, as 100/8 is 12 in
			// integer division.
			assertTrue(inRing(location, 0, 0, 100), location.toString());
			assertEquals(Biome.PLAINS, location.getBlock().getBiome());
			assertEquals(Material.AIR, location.getBlock().getType());
			assertEquals(Material.GRASS_BLOCK, location.getBlock().getRelative(BlockFace.DOWN).getType());
		}
	}
	
	@Test
	public void answersWrongArguments() throws Exception {
		start();
		say("join Steve");
		
		assertSays("That player is not online", "rtp tp Bob world 500");
		assertSays("The value must be a number", "rtp tp Steve world far");
		assertSays("That world does not exist", "rtp tp Steve nowhere 500");
		assertSays("Use: rtp tp <player> <world> <distance>", "rtp tp Steve world");
		assertSays("You do not have permission", "as Steve rtp tp Steve world 500");
		// A bare rtp has no subcommand and gets the help text, which holds this line.
		assertSays("rtp list [page]", "rtp");
	}
	
	@Test
	public void landsInANetherCaveOnNetherrack() throws Exception {
		start();
		say("join Steve", "rtp tp Steve world_nether 200", "tick 100");
		
		Location location = where("Steve");
		assertEquals("world_nether", location.getWorld().getName());
		assertTrue(location.getY() > 30 && location.getY() < 99, location.toString());
		assertEquals(Material.AIR, location.getBlock().getType());
		assertEquals(Material.AIR, location.getBlock().getRelative(BlockFace.UP).getType());
		assertEquals(Material.NETHERRACK, location.getBlock().getRelative(BlockFace.DOWN).getType());
	}
	
	@Test
	public void neverLandsInABlacklistedBiome() throws Exception {
		start();
		say("join Steve", "rtp tp Steve world 200", "tick 100");
		assertTrue(inRing(where("Steve"), 0, 0, 200));
		
		// The config is replaced whole, keeping only a blacklist of plains; the reload makes
		// BiomeLocationChecker read it on its next check.
		java.nio.file.Files.writeString(new java.io.File(this.folder, "plugins/RandomTP/config.yml").toPath(), "BlacklistedBiomes: [PLAINS]\n");
		assertSays("config.yml and language.yml have been reloaded", "rtp reload");
		say("rtp tp Steve world 500", "tick 200");
		// A landing at 500 would sit 438 to 562 out, apart from the 175 to 225 of the first; still
		// being there shows no teleport took place.
		assertTrue(inRing(where("Steve"), 0, 0, 200), "no land but plains, so no landing");
	}
	
}
