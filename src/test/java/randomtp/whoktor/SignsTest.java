/*
 * Covers a sign's life through console lines: placing with valid and invalid lines, clicking to
 * teleport, paying through Vault, adding a cooldown or permission, breaking, listing by page, and
 * keeping signs and cooldowns over a restart. Alex joins as op; Steve joins without op and is
 * refused.
 */
package randomtp.whoktor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

public class SignsTest extends StandInServerTest {
	
	@Test
	public void createsASignFromValidLinesOnly() throws Exception {
		start();
		say("join Alex op", "join Steve");
		
		assertSays("The RTP sign has been created", "sign Alex 3 70 3 [rtp]|300|0|world");
		// A [RandomTP] header is accepted like [rtp], and the stored sign's lines are rewritten to
		// show distance and cost.
		assertSays("The sign reads: [RandomTP] | Distance: 300 | Cost: 0 | Right click me", "sign Alex 4 70 3 [RandomTP]|300|0|world");
		
		assertSays("far" + "is not numeric", "sign Alex 5 70 3 [rtp]|far|0|world");
		// A sign refused for bad lines is not left standing: the block stays air.
		assertEquals(Material.AIR, this.server.getWorld("world").getBlockAt(5, 70, 3).getType());
		assertSays("free" + "is not numeric", "sign Alex 5 70 3 [rtp]|300|free|world");
		assertSays("That world does not exist", "sign Alex 5 70 3 [rtp]|300|0|nowhere");
		// Only whole numbers count, so 1.5 is refused as a distance.
		assertSays("1.5" + "is not numeric", "sign Alex 5 70 3 [rtp]|1.5|0|world");
		assertSays("You do not have permission", "sign Steve 6 70 3 [rtp]|300|0|world");
		assertSays("The sign reads: shop", "sign Alex 7 70 3 shop");
		
		String list = say("as Alex rtp list");
		assertTrue(list.contains("(3,70,3,world)") && list.contains("(4,70,3,world)"), list);
		// Only the two valid signs are stored, so no third entry is listed.
		assertFalse(list.contains("#3"), list);
	}
	
	@Test
	public void teleportsWhoUsesTheSign() throws Exception {
		start();
		say("join Alex op", "join Steve", "sign Alex 3 70 3 [rtp]|500|0|world", "click Steve 3 70 3");
		
		assertSays("You are being teleported!", "tick 100");
		assertTrue(inRing(where("Steve"), 0, 0, 500));
	}
	
	@Test
	public void chargesTheCostThroughTheEconomy() throws Exception {
		start();
		say("join Alex op", "join Steve", "sign Alex 3 70 3 [rtp]|500|30|world");
		assertSays("not able to find a economy plugin", "click Steve 3 70 3");
		
		// The sign placed before the restart is still there to click; Steve must join again after
		// the restart.
		restart("Vault");
		say("join Steve", "money Steve 20");
		assertSays("it costs $30 and you have only 20", "click Steve 3 70 3");
		say("money Steve 50");
		// money sets the balance rather than adding to it: 50 less 30 leaves 20, too little for a
		// second click.
		assertSays("You have afforded 30 to buy this teleport", "click Steve 3 70 3");
		assertSays("it costs $30 and you have only 20", "click Steve 3 70 3");
	}
	
	@Test
	public void addsACooldownOrAPermissionToTheNextSignClicked() throws Exception {
		start();
		say("join Alex op", "join Steve", "sign Alex 3 70 3 [rtp]|500|0|world");
		assertSays("You do not have permission", "as Steve rtp addproperty cooldown 60");
		assertSays("The value must be a number", "as Alex rtp addproperty cooldown soon");
		
		assertSays("Right click an RTP sign to give it this cooldown", "as Alex rtp addproperty cooldown 60");
		assertSays("The choosen property has been added to the sign", "click Alex 3 70 3");
		assertSays("You are being teleported!", "click Steve 3 70 3", "tick 100");
		// Asked again within the minute, Steve is held with 59 of the 60 seconds shown.
		assertSays("You are still in cooldown for 59 Second/s", "click Steve 3 70 3");
		
		assertSays("Right click an RTP sign to give it this permission", "as Alex rtp addproperty permission vip.rtp");
		say("click Alex 3 70 3", "join Bob");
		assertSays("You do not have permission", "click Bob 3 70 3");
		say("perm Bob vip.rtp");
		// Bob teleports although Steve's minute has not run out, so the cooldown holds per player.
		assertSays("You are being teleported!", "click Bob 3 70 3", "tick 100");
	}
	
	@Test
	public void removesABrokenSignOnlyWithPermission() throws Exception {
		start();
		say("join Alex op", "join Steve", "sign Alex 3 70 3 [rtp]|500|0|world");
		
		assertSays("You do not have permission", "break Steve 3 70 3");
		// The break was cancelled, so the sign block is still in place.
		assertEquals(Material.OAK_SIGN, this.server.getWorld("world").getBlockAt(3, 70, 3).getType());
		assertSays("The RTP sign has been removed", "break Alex 3 70 3");
		assertFalse(say("as Alex rtp list").contains("(3,70,3,world)"));
	}
	
	@Test
	public void listsTheSignsFiveAPage() throws Exception {
		start();
		say("join Alex op", "join Steve");
		for (int x = 1; x <= 6; x++) {
			say("sign Alex " + x + " 70 3 [rtp]|500|0|world");
		}
		
		String list = say("as Alex rtp list");
		// Five signs fill page 1, so the sixth starts page 2.
		assertTrue(list.contains("Page 1/2") && list.contains("#5 (Id:109) (5,70,3,world)") && !list.contains("#6"), list);
		list = say("as Alex rtp list 2");
		assertTrue(list.contains("Page 2/2") && list.contains("#6 (Id:111) (6,70,3,world)") && !list.contains("#5"), list);
		// A page past the last falls back to page 1.
		assertSays("Page 1/2", "as Alex rtp list 3");
		assertSays("You do not have permission", "as Steve rtp list");
	}
	
	@Test
	public void keepsSignsAndCooldownsOverARestart() throws Exception {
		start();
		say("join Alex op", "join Steve", "sign Alex 3 70 3 [rtp]|500|0|world", "sign Alex 4 70 3 [rtp]|500|0|world");
		// 2592000 seconds is 30 days, so after the restart the wait shows 29 days 23 hours.
		say("as Alex rtp addproperty cooldown 2592000", "click Alex 3 70 3", "click Steve 3 70 3");
		
		restart();
		say("join Steve", "join Bob", "join Alex op");
		assertSays("You are still in cooldown for 29 Day/s 23 Hour/s", "click Steve 3 70 3");
		assertSays("You are being teleported!", "click Bob 4 70 3", "tick 100");
		// The new sign is listed third, after the two kept over the restart.
		assertSays("#3 (Id:104)", "sign Alex 5 70 3 [rtp]|500|0|world", "rtp list");
	}
	
}
