/*
 * Turns the lines written on a new sign into an RtpSign placed at the sign's block. The first line
 * is the distance, the second the cost and the third the target world. Any invalid line sends the
 * creator an error and returns null, so callers must check the result for null.
 */
package randomtp.whoktor.location.signs;

import org.bukkit.Location;
import org.bukkit.entity.Player;

import randomtp.whoktor.RandomTP;
import randomtp.whoktor.teleportways.RtpSign;
import randomtp.whoktor.teleportways.TeleportWay;
import randomtp.whoktor.utils.StringUtils;

public class SignsFactory {

	public RtpSign createSign(Player creator, Location location, String... lines) {
				
		// This is read before any validation, so lines must have at least three elements.
		String teleportWorld = lines[2];
		
		if( !(StringUtils.isNumeric(lines[0])) ) {
			creator.sendMessage(RandomTP.PREFIX + "§cIntroduce a numeric distance, " + lines[0] + "is not numeric");
			return null;
		}
		
		int distance = Integer.parseInt(lines[0]);
		
		if( !(StringUtils.isNumeric(lines[1])) ) {
			creator.sendMessage(RandomTP.PREFIX + "§cIntroduce a numeric cost, " + lines[1] + "is not numeric");
			return null;
		}
		
		int cost = Integer.parseInt(lines[1]);		
		
		try {
			// An unknown world makes getWorld return null and getName throw, and the catch turns
			// that into the error message. The name kept is the one the server's World reports.
			teleportWorld = RandomTP.getInstance().getServer().getWorld(teleportWorld).getName();
		} catch (Exception e) {
			creator.sendMessage(RandomTP.PREFIX + "§cThat world does not exist");
			return null;
		}
		
		int id = RandomTP.getInstance().getUniqueIdGenerator().nextId();
		
		return (RtpSign) new TeleportWay.Builder(distance, teleportWorld)
				.id(id)
				.cost(cost)
				.worldName(location.getWorld().getName())
				.x(location.getBlockX())
				.y(location.getBlockY())
				.z(location.getBlockZ())				
				.build();
		
	}	

}
