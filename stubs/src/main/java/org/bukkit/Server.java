// Stand-in for a Bukkit (Minecraft) server and the Bukkit API's Server. It loads the stand-in
// plug-ins named on its command line, then the plug-in jar (or a folder of its classes), and reads
// console lines from standard input until "stop"; what it says, and what players are sent, is printed.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.wimbli.WorldBorder.BorderData;
import com.wimbli.WorldBorder.Config;

import net.milkbowl.vault.Vault;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

import standin.LandPlugin;

public class Server {

	// The stand-in plug-ins that the command line may name, by name.
	private static final Map<String, String> STAND_INS = Map.of("Vault", "net.milkbowl.vault.Vault",
			"WorldGuard", "com.sk89q.worldguard.bukkit.WorldGuardPlugin", "Factions", "com.massivecraft.factions.Factions",
			"SavageFactions", "com.massivecraft.factions.SavageFactions",
			"GriefPrevention", "me.ryanhamshire.GriefPrevention.GriefPrevention", "Towny", "com.palmergames.bukkit.towny.Towny",
			"WorldBorder", "com.wimbli.WorldBorder.WorldBorder");

	private File folder;
	private PrintStream out;
	private StringBuilder said = new StringBuilder();
	private Map<String, World> worlds = new LinkedHashMap<>();
	private Map<String, Player> players = new LinkedHashMap<>();
	private PluginManager pluginManager = new PluginManager(this);
	private ServicesManager servicesManager = new ServicesManager();
	private ConsoleCommandSender console = new ConsoleCommandSender(this);
	private Map<String, PluginCommand> commands = new HashMap<>();
	private List<Task> tasks = new ArrayList<>();
	private long currentTick;

	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		worlds.put("world", new World("world", World.Environment.NORMAL));
		worlds.put("world_nether", new World("world_nether", World.Environment.NETHER));
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out);
		server.start(args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			server.line(line);
		}
		server.stop();
	}

	public void start(String... args) throws Exception {
		for (World world : worlds.values()) {
			world.load(new File(folder, world.getName() + ".blocks"));
		}
		String jar = null;
		for (String arg : args) {
			if (arg.endsWith(".jar") || new File(arg).isDirectory()) {
				jar = arg;
			} else {
				String[] nameVersion = arg.split(":", 2);
				String main = STAND_INS.get(nameVersion[0]);
				if (main == null) {
					throw new IllegalArgumentException("No stand-in plug-in named " + arg);
				}
				String version = nameVersion.length > 1 ? nameVersion[1] : "1.0";
				// SavageFactions loads under the name Factions, as the real one does.
				String name = nameVersion[0].equals("SavageFactions") ? "Factions" : nameVersion[0];
				JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
				enable(plugin, new PluginDescriptionFile(name, version, main), null, Map.of());
			}
		}
		if (jar != null) {
			load(new File(jar));
		}
	}

	private void load(File jar) throws Exception {
		URLClassLoader loader = new PluginClassLoader(jar.toURI().toURL(), getClass().getClassLoader());
		Map<String, Object> yml;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			yml = new Yaml().load(in);
		}
		Map<String, PluginCommand> own = new HashMap<>();
		Map<?, ?> declared = (Map<?, ?>) yml.getOrDefault("commands", Map.of());
		for (Map.Entry<?, ?> entry : declared.entrySet()) {
			PluginCommand command = new PluginCommand();
			own.put((String) entry.getKey(), command);
			commands.put((String) entry.getKey(), command);
			Object aliases = entry.getValue() instanceof Map ? ((Map<?, ?>) entry.getValue()).get("aliases") : null;
			for (Object alias : aliases instanceof List ? (List<?>) aliases : List.of()) {
				commands.put((String) alias, command);
			}
		}
		String main = (String) yml.get("main");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
		enable(plugin, new PluginDescriptionFile((String) yml.get("name"), String.valueOf(yml.get("version")), main), loader, own);
	}

	private void enable(JavaPlugin plugin, PluginDescriptionFile description, URLClassLoader jar, Map<String, PluginCommand> own) {
		plugin.init(this, description, new File(folder, "plugins/" + description.getName()), jar, own);
		pluginManager.addPlugin(plugin);
		print("Enabling " + description.getName() + " v" + description.getVersion());
		try {
			plugin.onEnable();
		} catch (Throwable e) {
			print("Error occurred while enabling " + description.getName() + ": " + e);
			e.printStackTrace();
		}
	}

	public void stop() throws IOException {
		for (Player player : new ArrayList<>(players.values())) {
			quit(player.getName());
		}
		List<Plugin> plugins = pluginManager.getPlugins();
		Collections.reverse(plugins);
		for (Plugin plugin : plugins) {
			print("Disabling " + plugin.getName());
			((JavaPlugin) plugin).onDisable();
		}
		for (World world : worlds.values()) {
			world.save(new File(folder, world.getName() + ".blocks"));
		}
	}

	// Runs one console line and gives back what was printed meanwhile.
	public String line(String line) {
		said.setLength(0);
		String[] a = line.trim().split("\\s+");
		try {
			switch (a[0]) {
				case "join":
					Player joined = new Player(this, a[1], a.length > 2 && a[2].equals("op"), worlds.get("world").getSpawnLocation());
					players.put(a[1].toLowerCase(), joined);
					print(a[1] + " joined the game");
					pluginManager.callEvent(new PlayerJoinEvent(joined));
					break;
				case "quit":
					quit(player(a[1]).getName());
					break;
				case "perm":
					player(a[1]).addPermission(a[2]);
					break;
				case "money":
					Vault vault = (Vault) pluginManager.getPlugin("Vault");
					if (vault == null) {
						print("Vault is not loaded");
					} else {
						vault.setBalance(player(a[1]), Double.parseDouble(a[2]));
					}
					break;
				case "as":
					dispatch(player(a[1]), line.trim().split("\\s+", 3)[2]);
					break;
				case "sign":
					sign(player(a[1]), block(a), line.trim().split("\\s+", 6)[5]);
					break;
				case "click":
					pluginManager.callEvent(new PlayerInteractEvent(player(a[1]), Action.RIGHT_CLICK_BLOCK, block(a)));
					break;
				case "break":
					BlockBreakEvent breaking = new BlockBreakEvent(block(a), player(a[1]));
					pluginManager.callEvent(breaking);
					if (breaking.isCancelled()) {
						print("The break was cancelled");
					} else {
						breaking.getBlock().breakNaturally();
						print("The block is broken");
					}
					break;
				case "tick":
					for (int i = Integer.parseInt(a[1]); i > 0; i--) {
						tick();
					}
					break;
				case "where":
					Location at = player(a[1]).getLocation();
					print(a[1] + " is in " + at + ", biome " + at.getBlock().getBiome() + ", on "
							+ at.getBlock().getRelative(BlockFace.DOWN).getType());
					break;
				case "api":
					api(a);
					break;
				case "claim":
					Plugin claimer = pluginManager.getPlugin(a[1].equals("SavageFactions") ? "Factions" : a[1]);
					if (claimer instanceof LandPlugin lands && claimer.getClass().getName().equals(STAND_INS.get(a[1]))) {
						var land = lands.claim(a[2], Integer.parseInt(a[3]), Integer.parseInt(a[4]), Integer.parseInt(a[5]), Integer.parseInt(a[6]));
						print(a[1] + " claimed " + land.world() + " from " + land.x1() + " " + land.z1() + " to " + land.x2() + " " + land.z2());
					} else {
						print(a[1] + " is not loaded");
					}
					break;
				case "border":
					if (pluginManager.getPlugin("WorldBorder") == null) {
						print("WorldBorder is not loaded");
					} else {
						Config.borders.put(a[1], new BorderData(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Integer.parseInt(a[4])));
						print("The border of " + a[1] + " is " + a[4] + " blocks around " + a[2] + " " + a[3]);
					}
					break;
				case "":
					break;
				default:
					dispatch(console, line.trim());
			}
		} catch (RuntimeException e) {
			print("Could not run that line: " + e);
		}
		return said.toString();
	}

	// The player places a sign and writes its lines.
	private void sign(Player player, Block block, String text) {
		Location at = block.getLocation();
		player.getWorld().setType(at.getBlockX(), at.getBlockY(), at.getBlockZ(), Material.OAK_SIGN);
		String[] lines = Arrays.copyOf(text.split("\\|", -1), 4);
		for (int i = 0; i < 4; i++) {
			lines[i] = lines[i] == null ? "" : lines[i];
		}
		SignChangeEvent event = new SignChangeEvent(block, player, lines);
		pluginManager.callEvent(event);
		print(event.isCancelled() ? "The sign was cancelled" : "The sign reads: " + String.join(" | ", event.getLines()));
	}

	// Calls RandomTP's API as another plug-in would: api <player> <world> <distance> [<x> <z>] [<cost>]
	private void api(String[] a) {
		Player player = player(a[1]);
		World world = getWorld(a[2]);
		List<Class<?>> types = new ArrayList<>(List.of(Player.class, World.class, int.class));
		List<Object> values = new ArrayList<>(List.of(player, world, Integer.parseInt(a[3])));
		if (a.length > 5) {
			types.add(Location.class);
			values.add(new Location(world, Integer.parseInt(a[4]), 0, Integer.parseInt(a[5])));
		}
		if (a.length == 5 || a.length == 7) {
			types.add(int.class);
			values.add(Integer.parseInt(a[a.length - 1]));
		}
		try {
			Object api = pluginManager.getPlugin("RandomTP").getClass().getMethod("getAPI").invoke(null);
			api.getClass().getMethod("randomTeleportPlayer", types.toArray(new Class<?>[0])).invoke(api, values.toArray());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e.getCause() != null ? e.getCause() : e);
		}
	}

	public void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.split("\\s+");
		// Only the plugin.yml names and aliases are known here; Bukkit also accepts each command
		// prefixed with its plug-in's name and a colon.
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command");
			return;
		}
		try {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (Throwable e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			print(e.toString());
			e.printStackTrace();
		}
	}

	private void quit(String name) {
		Player player = players.get(name.toLowerCase());
		pluginManager.callEvent(new PlayerQuitEvent(player));
		players.remove(name.toLowerCase());
		print(name + " left the game");
	}

	private Player player(String name) {
		Player player = getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	private Block block(String[] a) {
		return player(a[1]).getWorld().getBlockAt(Integer.parseInt(a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]));
	}

	private void tick() {
		currentTick++;
		for (Task task : new ArrayList<>(tasks)) {
			if (!task.runnable.isCancelled() && task.next <= currentTick) {
				task.next += task.period;
				try {
					task.runnable.run();
				} catch (Throwable e) {
					print("A task threw " + e);
					e.printStackTrace();
				}
			}
		}
		tasks.removeIf(task -> task.runnable.isCancelled());
	}

	// A task added during a tick first runs on a later tick.
	public void schedule(BukkitRunnable runnable, long delay, long period) {
		tasks.add(new Task(runnable, currentTick + Math.max(delay, 1), period));
	}

	public void print(String message) {
		message = ChatColor.stripColor(message);
		out.println(message);
		said.append(message).append('\n');
	}

	/**
	 * Only an exact name, ignoring case, is found here; CraftBukkit's getPlayer also returns an
	 * online player whose name starts with the given text.
	 */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public Player getPlayer(UUID uuid) {
		for (Player player : players.values()) {
			if (player.getUniqueId().equals(uuid)) {
				return player;
			}
		}
		return null;
	}

	/**
	 * The lookup is case-sensitive here, unlike CraftBukkit, which keys its worlds by lowercased
	 * name.
	 */
	public World getWorld(String name) {
		return worlds.get(name);
	}

	public PluginManager getPluginManager() { return pluginManager; }
	public ServicesManager getServicesManager() { return servicesManager; }
	public ConsoleCommandSender getConsoleSender() { return console; }

	private static class Task {

		BukkitRunnable runnable;
		long next;
		long period;

		Task(BukkitRunnable runnable, long next, long period) {
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}

	// Looks in the plug-in's own jar first, so that each start gets the plug-in's classes afresh.
	private static class PluginClassLoader extends URLClassLoader {

		PluginClassLoader(URL url, ClassLoader parent) {
			super(new URL[] { url }, parent);
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				Class<?> loaded = findLoadedClass(name);
				if (loaded != null) {
					return loaded;
				}
				try {
					return findClass(name);
				} catch (ClassNotFoundException e) {
					return super.loadClass(name, resolve);
				}
			}
		}
	}
}
