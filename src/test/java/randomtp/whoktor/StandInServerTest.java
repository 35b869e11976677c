package randomtp.whoktor;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;

import org.bukkit.Location;
import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server with the plug-in as it loads (its classes and resources in
 * target/classes) and the stand-in plug-ins named, in a folder of its own.
 */
public abstract class StandInServerTest {
	
	/**
	 * Each test gets an empty folder, so no signs, config or cooldowns carry over from another
	 * test.
	 */
	@TempDir
	File folder;
	
	Server server;
	
	void start(String... standIns) throws Exception {
		// Server output is thrown away. Only what line gives back is checked.
		this.server = new Server(this.folder, new PrintStream(OutputStream.nullOutputStream()));
		String[] args = java.util.Arrays.copyOf(standIns, standIns.length + 1);
		args[standIns.length] = "target/classes";
		this.server.start(args);
	}
	
	void restart(String... standIns) throws Exception {
		// The new server uses the same folder, so the saved files are read again.
		this.server.stop();
		start(standIns);
	}
	
	@AfterEach
	void stop() throws Exception {
		this.server.stop();
	}
	
	/**
	 * Runs the console lines and gives back what the last one printed.
	 */
	String say(String... lines) {
		// With no lines given, the answer is empty.
		String said = "";
		for (String line : lines) {
			said = this.server.line(line);
		}
		return said;
	}
	
	void assertSays(String expected, String... lines) {
		String said = say(lines);
		assertTrue(said.contains(expected), "expected \"" + expected + "\" in:\n" + said);
	}
	
	Location where(String player) {
		return this.server.getPlayer(player).getLocation();
	}
	
	/**
	 * True when both x and z lie in the ring that the distance gives around the center's block.
	 */
	static boolean inRing(Location location, int centerX, int centerZ, int distance) {
		int min = distance - distance / 8;
		int max = distance + distance / 8;
		double x = location.getX() - centerX;
		double z = location.getZ() - centerZ;
		// The ring is distance plus or minus an eighth, in whole blocks: 200 gives 175 to 225, and
		// 100 gives 88 to 112. Both offsets must be positive.
		return x >= min && x <= max && z >= min && z <= max;
	}
	
}
