/*
 * Holds the teleport signs in memory and mirrors them in a YAML store, one string per sign under
 * "signs.<id>". load reads all stored signs into the list, while add and remove update both the
 * list and the file and save at once. find matches a block location to a sign, and send prints the
 * list five signs per page. The module also owns the SignPropertyAdder.
 */
package randomtp.whoktor.modules.list;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

import randomtp.whoktor.RandomTP;
import randomtp.whoktor.files.YmlDatabase;
import randomtp.whoktor.location.signs.SignPropertyAdder;
import randomtp.whoktor.modules.Module;
import randomtp.whoktor.teleportways.RtpSign;
import randomtp.whoktor.utils.SignUtils;

public class SignsModule extends Module {

	private List<RtpSign> signs = new ArrayList<>();
	private YmlDatabase signsDatabase;
	private static String SECTION = "signs";
	private SignPropertyAdder signPropertyAdder;
	
	public SignsModule(RandomTP plugin) {
		
		super(plugin);
		
		this.signPropertyAdder = new SignPropertyAdder(plugin);
		this.signsDatabase = new YmlDatabase("/internal/signs");
		
	}

	@Override
	public void load() {
		
		if( this.signsDatabase.getConfig().getConfigurationSection(SECTION) == null ) return;		
		
		Set<String> stringSigns = this.signsDatabase.getConfig().getConfigurationSection(SECTION).getKeys(false);
		
		for(String key : stringSigns) {
			
			// Each key under the section must be an integer sign id, since Integer.valueOf throws
			// on any other key.
			int id = Integer.valueOf(key);
			RtpSign rtpSign = SignUtils.fromStringToRtpSign(id, this.signsDatabase.getConfig().getString(SECTION + "." + id));
			
			this.signs.add(rtpSign);
			
		}		
		
	}
	
	public RtpSign find(Location location) {		
		
		ListIterator<RtpSign> iterator = this.signs.listIterator();
		
		while( iterator.hasNext() ) {

			RtpSign rtpSign = iterator.next();
			
			// Matches the world name ignoring case and the block coordinates exactly. The first
			// match in list order is returned, or null if none matches.
			if( !(location.getWorld().getName().equalsIgnoreCase(rtpSign.getWorldName())) ) continue;
			if( location.getBlockX() != rtpSign.getX() ) continue;
			if( location.getBlockY() != rtpSign.getY() ) continue;
			if( location.getBlockZ() != rtpSign.getZ() ) continue;
			
			return rtpSign;
			
		}
		
		return null;
		
	}
	
	public void add(RtpSign rtpSign) {
		
		this.signs.add(rtpSign);
		
		this.signsDatabase.getConfig().set(SECTION + "." + rtpSign.getId(), SignUtils.fromRtpSignToString(rtpSign));
		this.signsDatabase.save();
		
	}

	public void remove(RtpSign rtpSign) {
		
		this.signs.remove(rtpSign);
		
		// Setting the key to null deletes that sign's entry from the YAML store.
		this.signsDatabase.getConfig().set(SECTION + "." + rtpSign.getId(), null);
		this.signsDatabase.save();
		
	}
	
	public SignPropertyAdder getSignPropertyAdder() {
		return this.signPropertyAdder;
	}

	public void send(CommandSender sender, int page) {
		
		// Five signs per page, rounded up: 12 signs give 3 pages and 10 give 2. With no signs this
		// is 0, so the page falls back to 1 and nothing is listed.
		int totalPages = (this.signs.size() % 5 == 0) ? (this.signs.size() / 5) : (this.signs.size() / 5) + 1;
		
		// An out-of-range page shows as page 1.
		page = (page >= 1 && page <= totalPages) ? page : 1;
		
		int startIndex = ((page * 5) - 5);
		// Clamped to the list size for a short last page: page 3 of 12 signs covers indexes 10 to
		// 11.
		int endIndex = (startIndex + 5 > this.signs.size()) ? this.signs.size() : startIndex + 5;
		
		sender.sendMessage("§6Created signs (Page " + page + "/" + totalPages + ")");
		
		for(int i = startIndex; i < endIndex; i++) {
			
			RtpSign rtpSign = this.signs.get(i);
			// The #number is the 1-based list position, which shifts as signs are removed, while
			// Id is the sign's stored id.
			sender.sendMessage("§e- #" + (i+1) + " (Id:"+ rtpSign.getId() +")" + " (" + rtpSign.getX() + "," + rtpSign.getY() + "," + rtpSign.getZ() + "," + rtpSign.getWorldName() + ") " );
			
		}
		
	}
}
