/*
 * Reads a JSON object bundled inside the plugin jar and serves its values as strings, numbers,
 * objects or arrays, or sends them as message lines to a command sender or the console. reload()
 * parses the resource into json, and every getter reads that object, falling back to the defaults
 * map and then to a fixed result when a key is absent. The print and log methods substitute each
 * Replacer's key with its value before sending.
 */
package randomtp.whoktor.gui;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import randomtp.whoktor.RandomTP;
import randomtp.whoktor.utils.Replacer;

public class JSONDatabase {
	private String internalFileName;
	private JSONObject json;
	private JSONParser parser = new JSONParser();
	private HashMap<String, Object> defaults = new HashMap<>();
	
	public JSONDatabase(String internalFileName) {
		this.internalFileName = internalFileName;
		reload();
	}
	
	public void reload() {
		InputStream input = this.getClass().getResourceAsStream("/"+this.internalFileName);
		// The resource is decoded as Cp1252, so it must be stored in that encoding for
		// non-ASCII text to read correctly. Closing the reader closes the stream.
		try (Reader reader = new InputStreamReader(input, "Cp1252")) {
			// On any failure, including a resource missing from the jar, the trace is printed and
			// json keeps its earlier value.
			this.json = (JSONObject)this.parser.parse(reader);
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public String getRawData(String key) {
		// Lookup order is the parsed file, then defaults, then the key itself: a missing
		// "greeting" returns the text "greeting".
		return this.json.containsKey(key) ? this.json.get(key).toString() : this.defaults.containsKey(key) ? this.defaults.get(key).toString() : key;
	}
	
	public String getString(String key) {
		return ChatColor.translateAlternateColorCodes('&', this.getRawData(key));
	}
	
	public boolean getBoolean(String key) {
		return Boolean.valueOf(this.getRawData(key));
	}
	
	public double getDouble(String key) {
		try {
			return Double.parseDouble(this.getRawData(key));
		} catch(Exception ex) {
			// A missing key returns its own name, which fails to parse, so both absence and a
			// non-numeric value give -1.
			return -1;
		}
	}
	
	public double getInteger(String key) {
		try {
			return Integer.parseInt(this.getRawData(key));
		} catch(Exception ex) {
			return -1;
		}
	}
	
	public JSONObject getObject(String key) {
		return this.json.containsKey(key) ? (JSONObject)this.json.get(key) : this.defaults.containsKey(key) ? (JSONObject)this.defaults.get(key) : new JSONObject();
	}
	
	public JSONArray getArray(String key) {
		return this.json.containsKey(key) ? (JSONArray)this.json.get(key) : this.defaults.containsKey(key) ? (JSONArray)this.defaults.get(key) : new JSONArray();
	}
	
	public void printArray(CommandSender commandSender, String key, Replacer... replacers) {
		JSONArray array = this.getArray(key);
		for(int i = 0; i < array.size(); i++) {
			// Array lines are sent as they are, with no '&' colour translation and no prefix,
			// unlike printString; an element that is not a string throws ClassCastException.
			String line = (String)array.get(i);
			for(Replacer replacer : replacers) {
				// Replacers run in argument order and String.replace changes every occurrence, so
				// a later replacer also sees text inserted by an earlier one.
				line = line.replace(replacer.getKey(), replacer.getValue());
			}
			commandSender.sendMessage(line);
		}
	}
	
	public void printString(CommandSender commandSender, String key, Replacer... replacers) {
		String line = this.getString(key);
		for(Replacer replacer : replacers) {
			line = line.replace(replacer.getKey(), replacer.getValue());
		}
		commandSender.sendMessage(RandomTP.PREFIX + line);
	}
	
	public void log(String key, Replacer... replacers) {
		String line = this.getString(key);
		for(Replacer replacer : replacers) {
			line = line.replace(replacer.getKey(), replacer.getValue());
		}
		RandomTP.getInstance().getServer().getConsoleSender().sendMessage(RandomTP.PREFIX + " §a" + line);
	}
}
