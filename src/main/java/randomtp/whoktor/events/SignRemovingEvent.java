package randomtp.whoktor.events;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

import randomtp.whoktor.RandomTP;
import randomtp.whoktor.files.Lang;
import randomtp.whoktor.modules.list.SignsModule;
import randomtp.whoktor.teleportways.RtpSign;

public class SignRemovingEvent implements Listener {
	
	private RandomTP plugin;
	
	/**
	 * Handles a player breaking a sign on the server
	 * @param plugin The plugin instance
	 */
	public SignRemovingEvent(RandomTP plugin) {
		this.plugin = plugin;
		
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	private void onBlockBreak(BlockBreakEvent e) {
		Block block = e.getBlock();
		// Blocks that are not signs return before the signs module is looked up.
		if (!(block.getState() instanceof Sign)) {
			return;
		}
		
		SignsModule signsModule = (SignsModule) plugin.getModules().getModuleByName("signs");
		RtpSign rtpSign = signsModule.find(block.getLocation());
		// Only signs stored on the server are guarded; any other sign breaks as usual.
		if (rtpSign != null) {
			Player player = e.getPlayer();
			// With the permission, the stored sign is dropped and the block breaks. Without it,
			// the break is cancelled and the sign stays.
			if (player.hasPermission("randomtp.removesign")) {
				signsModule.remove(rtpSign);
				plugin.getInternalLanguage().printString(player, "sign-successfully-removed");
			} else {
				e.setCancelled(true);
				player.sendMessage(Lang.NO_PERMISSION);
			}
		}
	}
}
