/*
 * Routes the rtp command on its first argument, compared without case: tp goes to CmdController,
 * addproperty and list go to the signs module, and reload rereads config.yml and language.yml.
 * Each handled branch returns true itself, so only an unknown word or a bad addproperty type falls
 * through to the help text.
 */
package randomtp.whoktor.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import randomtp.whoktor.RandomTP;
import randomtp.whoktor.files.Lang;
import randomtp.whoktor.location.signs.SignPropertyType;
import randomtp.whoktor.modules.list.LocationFinderModule;
import randomtp.whoktor.modules.list.SignsModule;
import randomtp.whoktor.utils.StringUtils;

/**
 * Executor of the rtp command. It is created before the modules exist, so modules are looked up
 * only when a command runs.
 */
public class RtpCmd implements CommandExecutor {
	
	private RandomTP plugin;
	private CmdController cmdController;
	
	public RtpCmd(RandomTP plugin) {
		this.plugin = plugin;
		this.cmdController = new CmdController(plugin);
		
		// Bukkit's getCommand gives null for a command not declared in plugin.yml, so rtp must be
		// listed there or construction fails.
		plugin.getCommand("rtp").setExecutor(this);
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		String subcommand = (args.length > 0) ? args[0].toLowerCase() : "";
		
		switch (subcommand) {
			case "tp":
				this.cmdController.effectuateConsoleTeleport(sender, args);
				return true;
			case "addproperty":
				// Any other property name, or none, leaves the switch and prints the help; the
				// permission is asked only once the name is valid.
				if (args.length > 1 && (args[1].equalsIgnoreCase("cooldown") || args[1].equalsIgnoreCase("permission"))) {
					if (refuses(sender, "randomtp.addproperty")) {
						return true;
					}
					SignPropertyType propertyType = SignPropertyType.valueOf(args[1].toUpperCase());
					getSignsModule().getSignPropertyAdder().add(propertyType, sender, args);
					return true;
				}
				break;
			case "list":
				if (refuses(sender, "randomtp.listsigns")) {
					return true;
				}
				// A missing or non-numeric page falls back to 1: rtp list gives page 1, rtp list 2
				// gives page 2.
				int page = (args.length > 1 && StringUtils.isNumeric(args[1])) ? Integer.parseInt(args[1]) : 1;
				getSignsModule().send(sender, page);
				return true;
			case "reload":
				if (refuses(sender, "randomtp.reload")) {
					return true;
				}
				this.plugin.reloadConfig();
				// Re-read language.yml before load, so load keeps what was edited there
				this.plugin.getLanguage().reload();
				this.plugin.getLanguage().load();
				// The location finder rereads its disabled worlds here, after reloadConfig, so it
				// sees the new config.
				LocationFinderModule locationFinder = (LocationFinderModule) this.plugin.getModules().getModuleByName("locationFinder");
				locationFinder.reloadDisabledWorlds();
				this.plugin.getInternalLanguage().printString(sender, "plugin-reloaded");
				return true;
		}
		
		this.plugin.getInternalLanguage().printArray(sender, "help");
		// Returning true keeps Bukkit from also printing the command's usage line.
		return true;
	}
	
	/**
	 * Tells a sender that lacks the permission so, and answers true.
	 */
	private boolean refuses(CommandSender sender, String permission) {
		if (sender.hasPermission(permission)) {
			return false;
		}
		sender.sendMessage(Lang.NO_PERMISSION);
		return true;
	}
	
	private SignsModule getSignsModule() {
		return (SignsModule) this.plugin.getModules().getModuleByName("signs");
	}
	
}
