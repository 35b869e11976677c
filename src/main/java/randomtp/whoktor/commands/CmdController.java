package randomtp.whoktor.commands;

import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import randomtp.whoktor.RandomTP;
import randomtp.whoktor.files.Lang;
import randomtp.whoktor.gui.JSONDatabase;
import randomtp.whoktor.modules.ModulesHandler;
import randomtp.whoktor.modules.list.LocationFinderModule;
import randomtp.whoktor.teleportways.TeleportWay;
import randomtp.whoktor.utils.Replacer;
import randomtp.whoktor.utils.StringUtils;

/**
 * Commands Controller
 * Contains the functions which are ran depending on the command context.
 * 
 */

public class CmdController {
	
	private RandomTP plugin;
	
	public CmdController(RandomTP plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Handles the console teleport command: [subcommand] [player] [world] [distance]
	 * 
	 * @param commandSender The command sender, usually the console is used to perform this
	 * @param args Command args aka Command context
	 */
	public void effectuateConsoleTeleport(CommandSender commandSender, String[] args) {
		if (commandSender.hasPermission("randomtp.consoletp")) {
			JSONDatabase internalLanguage = plugin.getInternalLanguage();
			
			// Exactly four arguments are expected: subcommand, player name, world name and
			// distance.
			if (args.length == 4) {
				Player player = plugin.getServer().getPlayer(args[1]);
				World world = plugin.getServer().getWorld(args[2]);
				String strDistance = args[3];
				
				// Check if input data is corrects according command context specifications
				if (player == null) {
					internalLanguage.printString(commandSender, "null-player-parameter");
					return;
				}
				
				if (!StringUtils.isNumeric(strDistance)) {
					internalLanguage.printString(commandSender, "non-numeric-parameter");
					return;
				}
				
				if (world == null) {
					internalLanguage.printString(commandSender, "null-world-parameter");
					return;
				}
				
				// Cast distance from string to int
				int distance = Integer.valueOf(args[3]); 
				
				TeleportWay teleportWay = new TeleportWay.Builder(distance , world.getName()).build();
				ModulesHandler modules = plugin.getModules();
				// The cast assumes the module registered as "locationFinder" is a
				// LocationFinderModule; a null lookup fails on the next line.
				LocationFinderModule locationFinder = (LocationFinderModule) modules.getModuleByName("locationFinder");
				// The search starts from the world's spawn point, with the distance carried by the
				// TeleportWay.
				locationFinder.processSearchRequest(player, world.getSpawnLocation(), teleportWay);
				
				// Successfully log
				Replacer[] replacers = new Replacer[3];
		        replacers[0] = new Replacer("{PLAYER}", player.getName());
		        replacers[1] = new Replacer("{WORLD}", world.getName());
		        replacers[2] = new Replacer("{DISTANCE}", distance+"");
				internalLanguage.printString(commandSender, "rtp-console-command", replacers);
			} else {
				internalLanguage.printString(commandSender, "badargs-rtp-console-command");
			}
		} else {
			commandSender.sendMessage(Lang.NO_PERMISSION);
		}
	}

}
