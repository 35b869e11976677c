/*
 * Handles sign edits whose first line is "[rtp]" or "[randomtp]", ignoring case. For players with
 * randomtp.createsign, lines two to four are read as distance, cost and world name and passed to
 * SignsFactory. A non-null RtpSign is added to the signs module, and the four sign lines are
 * rewritten from the SignFormat config list. A null result breaks the sign block and cancels the
 * edit.
 */
package randomtp.whoktor.events;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

import randomtp.whoktor.RandomTP;
import randomtp.whoktor.files.Lang;
import randomtp.whoktor.gui.JSONDatabase;
import randomtp.whoktor.location.signs.SignsFactory;
import randomtp.whoktor.modules.ModulesHandler;
import randomtp.whoktor.modules.list.SignsModule;
import randomtp.whoktor.teleportways.RtpSign;
import randomtp.whoktor.utils.Replacer;

public class SignCreatingEvent implements Listener {
	
	private SignsFactory signsFactory;
	private RandomTP plugin;
	
	public SignCreatingEvent(RandomTP plugin) {
		this.plugin = plugin;
		
		signsFactory = new SignsFactory();
		// The listener registers itself in the constructor, so creating an instance is enough to
		// activate it.
		register();
	}
	
	private void register() {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler 
	private void onSignChange(SignChangeEvent e) {
		String firstLine = e.getLine(0);
		if (firstLine.equalsIgnoreCase("[rtp]") || firstLine.equalsIgnoreCase("[randomtp]")) {
			Player player = e.getPlayer();
			if (player.hasPermission("randomtp.createsign")) {
				Block block = e.getBlock();
				BlockState state = block.getState();
				Sign sign = ((Sign) state);
				sign.update();
				
				String distance 		= e.getLine(1);
				String cost 			= e.getLine(2);
				String worldName 		= e.getLine(3);
				
				RtpSign rtpSign = signsFactory.createSign(player, sign.getLocation(), distance, cost, worldName);
				if (rtpSign != null) {
					JSONDatabase internalLanguage 		= plugin.getInternalLanguage();
					ModulesHandler modules 				= plugin.getModules();
					SignsModule signsModule 			= (SignsModule) modules.getModuleByName("signs");
					
					signsModule.add(rtpSign);
					
					List<String> lines = plugin.getConfig()
							.getStringList("SignFormat");
					
					// Add colors + placeholders
					Replacer[] replacers = new Replacer[3];
					replacers[0] = new Replacer("&", "§");
					replacers[1] = new Replacer("{DISTANCE}", distance);
					replacers[2] = new Replacer("{COST}", cost);
					
					// SignFormat must hold at least four entries, since lines.get(i) reads indexes
					// 0 to 3.
					for (int i = 0; i <= 3; ++i) {
						String currentLine = lines.get(i);
						
						// Each template line gets every replacer in turn, e.g. "&aDistance:
						// {DISTANCE}" with distance "500" becomes "§aDistance: 500".
						for (Replacer replacer : replacers) {
							currentLine = currentLine.replace(replacer.getKey(), replacer.getValue());
						}
						e.setLine(i, currentLine);
					}
					
					sign.update();
					internalLanguage.printString(player, "sign-successfully-created");
					
				// Cancel the creation 
				} else {
					// Cancelling the event keeps the typed text from being applied to the sign.
					e.getBlock().breakNaturally();
					e.setCancelled(true);
				}
			} else {
				// The event is not cancelled here, so the sign keeps the typed lines as plain
				// text.
				player.sendMessage(Lang.NO_PERMISSION);
			}
		}
	}

}
