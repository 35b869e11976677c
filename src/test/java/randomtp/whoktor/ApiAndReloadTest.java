/*
 * Drives the plug-in through console lines: the api line teleports a player with an optional cost
 * and center, and rtp reload must pick up config.yml and language.yml written into the data
 * folder.
 */
package randomtp.whoktor;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

public class ApiAndReloadTest extends StandInServerTest {
	
	@Test
	public void otherPluginsTeleportThroughTheApi() throws Exception {
		start("Vault");
		say("join Steve");
		
		assertSays("You are being teleported!", "api Steve world 200", "tick 100");
		assertTrue(inRing(where("Steve"), 0, 0, 200));
		// With 10 in hand, the cost of 40 given as the fourth argument is refused.
		assertSays("it costs $40 and you have only 10", "money Steve 10", "api Steve world 200 40");
	}
	
	@Test
	public void theApiLandsAroundTheCenterGiven() throws Exception {
		start();
		say("join Steve", "api Steve world 200 5000 -3000", "tick 100");
		assertTrue(inRing(where("Steve"), 5000, -3000, 200), where("Steve").toString());
	}
	
	@Test
	public void reloadReadsConfigAndLanguageAgain() throws Exception {
		start();
		say("join Steve");
		File data = new File(this.folder, "plugins/RandomTP");
		Files.writeString(new File(data, "config.yml").toPath(), "DisabledWorlds:\n  enabled: true\n  worlds: [world]\n");
		Files.writeString(new File(data, "language.yml").toPath(), "NO_PERMISSION: '&cNot for you'\n");
		// Before the reload the new files are not read, so the old refusal text still shows.
		assertSays("You do not have permission", "as Steve rtp reload");
		
		assertSays("config.yml and language.yml have been reloaded", "rtp reload");
		assertSays("You can't use the random teleportation in this world", "rtp tp Steve world 200");
		assertSays("Not for you", "as Steve rtp reload");
	}
	
}
