/*
 * Keeps one pending sign property per player, parsed from a command's third argument as either a
 * cooldown in seconds or a permission string. add validates the argument and stores it under the
 * player's UUID, replacing any earlier pending value. get, contains and remove let other code read
 * and clear it.
 */
package randomtp.whoktor.location.signs;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import randomtp.whoktor.RandomTP;
import randomtp.whoktor.gui.JSONDatabase;
import randomtp.whoktor.utils.StringUtils;

public class SignPropertyAdder {

	private RandomTP plugin;
	
	/**
	 * The value type depends on the property: a Long in milliseconds for COOLDOWN and a String for
	 * PERMISSION, so readers must cast to match.
	 */
	private HashMap<UUID, Object> properties = new HashMap<>();
	
	public SignPropertyAdder(RandomTP plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Always returns true. Non-player senders and calls with fewer than three args are ignored
	 * without any message.
	 */
	public boolean add(SignPropertyType propertyType, CommandSender sender, String[] args) {
		
		if( !(sender instanceof Player) ) {
			return true;
		}
		
		if( args.length < 3 ) {
			return true;
		}
		
		JSONDatabase internalLanguage = this.plugin.getInternalLanguage();		
		Player player = (Player) sender;
		Object property = null;
		String parameter = args[2];
		
		switch(propertyType) {
		
			case COOLDOWN:
				
				if( StringUtils.isNumeric(parameter) ) {

					// Converts seconds to milliseconds: if StringUtils.isNumeric accepts "30", it
					// is stored as 30000L.
					property = Long.valueOf(parameter) * 1000;
					internalLanguage.printString(player, "property-adder-cooldown");
					
				} else {
					
					internalLanguage.printString(player, "non-numeric-parameter");
					return true;
					
				}
				
				break;

			case PERMISSION:
				
				property = parameter;
				internalLanguage.printString(player, "property-adder-permission");				

				break;				
			
		}
		
		UUID playerUUID = player.getUniqueId();
		
		this.properties.put(playerUUID, property);
		
		return true;		
		
	}
	
	public void remove(UUID uuid) {
		this.properties.remove(uuid);
	}
	
	public Object get(UUID uuid) {
		return this.properties.get(uuid);
	}
	
	public boolean contains(UUID uuid) {
		return this.properties.containsKey(uuid);
	}
	
}
