/*
 * Starts the server with each land plug-in in turn and checks that rtp tp keeps clear of its claim
 * or within its border.
 */
package randomtp.whoktor;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Location;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

public class ProtectionTest extends StandInServerTest {
	
	/**
	 * With the plug-in's land over half the ring, or its border through it, every landing is off
	 * that land, or inside the border.
	 */
	@ParameterizedTest
	@ValueSource(strings = { "WorldGuard:6.2", "WorldGuard:7.0", "Factions", "SavageFactions", "GriefPrevention", "Towny", "WorldBorder" })
	public void landsOffProtectedLand(String standIn) throws Exception {
		start(standIn);
		// WorldGuard:6.2 and WorldGuard:7.0 both give WorldGuard; names without a colon stay
		// whole.
		String name = standIn.split(":")[0];
		say("join Steve");
		say(name.equals("WorldBorder") ? "border world 0 0 700" : "claim " + name + " world 400 400 600 500");
		
		for (int i = 0; i < 8; i++) {
			say("rtp tp Steve world 500", "tick 100");
			Location location = where("Steve");
			assertTrue(inRing(location, 0, 0, 500), location.toString());
			if (name.equals("WorldBorder")) {
				assertTrue(Math.hypot(location.getX(), location.getZ()) <= 700, location.toString());
			} else {
				// The ring at 500 spans 438 to 562, so x is always under 600 and this holds only
				// when z is above 500, off the claim.
				assertFalse(location.getX() <= 600 && location.getZ() <= 500, location.toString());
			}
		}
	}
	
}
