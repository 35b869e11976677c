// Stand-in for the Bukkit API's ConfigurationSection: nested maps, reached by dotted paths; a path
// missing here is answered from the defaults.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {

	protected Map<String, Object> map;
	protected ConfigurationSection defaults;

	public ConfigurationSection(Map<String, Object> map) {
		this.map = map;
	}

	public Object get(String path) {
		Object value = map;
		for (String key : path.split("\\.")) {
			value = (value instanceof Map) ? ((Map<?, ?>) value).get(key) : null;
		}
		return (value == null && defaults != null) ? defaults.get(path) : value;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = map;
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.get(keys[i]) instanceof Map)) {
				section.put(keys[i], new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) section.get(keys[i]);
		}
		if (value == null) {
			section.remove(keys[keys.length - 1]);
		} else {
			section.put(keys[keys.length - 1], value);
		}
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		return (int) getLong(path, 0);
	}

	public long getLong(String path) {
		return getLong(path, 0);
	}

	public long getLong(String path, long def) {
		Object value = get(path);
		return (value instanceof Number) ? ((Number) value).longValue() : def;
	}

	public boolean getBoolean(String path) {
		return getBoolean(path, false);
	}

	public boolean getBoolean(String path, boolean def) {
		Object value = get(path);
		return (value instanceof Boolean) ? (Boolean) value : def;
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object item : (List<?>) value) {
				list.add(String.valueOf(item));
			}
		}
		return list;
	}

	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		// The new section carries no defaults, so a key missing from the child map reads as null
		// through it; Bukkit's child sections still fall back to the root's defaults.
		return (value instanceof Map) ? new ConfigurationSection((Map<String, Object>) value) : null;
	}

	public Set<String> getKeys(boolean deep) {
		// The deep flag is ignored and only this map's top-level keys come back, where Bukkit with
		// true also lists the nested paths.
		return map.keySet();
	}

	public void addDefaults(Map<String, Object> defaults) {
		if (this.defaults == null) {
			this.defaults = new ConfigurationSection(new LinkedHashMap<>());
		}
		for (Map.Entry<String, Object> entry : defaults.entrySet()) {
			this.defaults.set(entry.getKey(), entry.getValue());
		}
	}

	public void setDefaults(ConfigurationSection defaults) {
		this.defaults = defaults;
	}

	// Writes in the defaults that this section lacks.
	protected void copyDefaults() {
		if (defaults != null) {
			copy(defaults.map, map);
		}
	}

	@SuppressWarnings("unchecked")
	private static void copy(Map<String, Object> from, Map<String, Object> into) {
		for (Map.Entry<String, Object> entry : from.entrySet()) {
			Object value = entry.getValue();
			if (value instanceof Map) {
				if (!(into.get(entry.getKey()) instanceof Map)) {
					into.put(entry.getKey(), new LinkedHashMap<String, Object>());
				}
				copy((Map<String, Object>) value, (Map<String, Object>) into.get(entry.getKey()));
			} else {
				into.putIfAbsent(entry.getKey(), value);
			}
		}
	}
}
