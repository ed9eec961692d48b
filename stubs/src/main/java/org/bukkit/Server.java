/*
 * Stand-in for a Bukkit server (see README.md), not a server: it loads one plug-in from its jar the
 * way a server does (plugin.yml, main class, onEnable) and then reads one action a line, so that a
 * person can act as players and as the console. Messages are printed as "NAME: text".
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.DoubleChest;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final Map<String, World> worlds = new HashMap<String, World>();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final Map<Location, Inventory> chests = new HashMap<Location, Inventory>();
	private final CommandSender console = message -> print("CONSOLE: " + message);
	private JavaPlugin plugin;

	public Server(PrintStream out) {
		this.out = out;
		Bukkit.setServer(this);
	}

	/* java -jar server.jar PLUGIN.jar, run in the folder that plays the server's root */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new PrintStream(System.out, true, "UTF-8"));
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop"))
			server.perform(line);
		server.stop();
	}

	/* Loads the plug-in in a class loader of its own, which looks in the plug-in first, so each start has fresh classes */
	@SuppressWarnings("unchecked")
	public void load(File pluginFile) throws Exception {
		new File("plugins").mkdir();
		URLClassLoader loader = new URLClassLoader(new URL[] { pluginFile.toURI().toURL() }, getClass().getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> loaded = findLoadedClass(name);
					if (loaded == null && !name.startsWith("org.bukkit.") && findResource(name.replace('.', '/') + ".class") != null)
						loaded = findClass(name);
					return loaded != null ? loaded : super.loadClass(name, resolve);
				}
			}
		};
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> command : declared.entrySet())
			commands.put(command.getKey(), new PluginCommand(String.valueOf(command.getValue().get("usage"))));
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public void stop() {
		plugin.onDisable();
	}

	/* One input line: "/CMD ARGS", or "NAME /CMD ARGS", "NAME perm NODE...", "NAME chest WORLD X Y Z", "NAME put SLOT MATERIAL AMOUNT", "NAME take SLOT", "NAME close" */
	public void perform(String line) {
		String[] words = line.trim().split(" +");
		try {
			if (words[0].isEmpty())
				return;
			if (words[0].startsWith("/")) {
				dispatch(console, words, 0);
				return;
			}
			Player player = players.computeIfAbsent(words[0], name -> new Player(name, this));
			String action = words.length > 1 ? words[1] : "";
			if (action.startsWith("/")) {
				dispatch(player, words, 1);
			} else if (action.equals("perm")) {
				for (int i = 2; i < words.length; i++)
					player.grant(words[i]);
			} else if (action.equals("chest")) {
				Location location = new Location(getWorld(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5]));
				// Chests live only in this object, so a restart gives new empty ones; a server
				// keeps them.
				player.openInventory(chests.computeIfAbsent(location, at -> createInventory(new DoubleChest(at), 54, "Large chest")));
			} else if (action.equals("put")) {
				click(player, Integer.parseInt(words[2]), new ItemStack(Material.valueOf(words[3].toUpperCase()), Integer.parseInt(words[4])));
			} else if (action.equals("take")) {
				click(player, Integer.parseInt(words[2]), null);
			} else if (action.equals("close")) {
				player.closeInventory();
			} else {
				print("Unknown action: " + line);
			}
		} catch (RuntimeException e) {
			print("Error in \"" + line + "\": " + e);
		}
	}

	/* The slot's item is taken and the cursor's item put in its place, after an InventoryClickEvent */
	private void click(Player player, int slot, ItemStack cursor) {
		Inventory inventory = player.getOpenInventory();
		pluginManager.callEvent(new InventoryClickEvent(player, inventory, inventory.getItem(slot), cursor));
		inventory.setItem(slot, cursor);
	}

	/* Runs a command as the server does: usage from plugin.yml when the executor returns false */
	private void dispatch(CommandSender sender, String[] words, int at) {
		String label = words[at].substring(1).toLowerCase();
		PluginCommand command = commands.get(label);
		// Usage is sent as written; Bukkit replaces "<command>" with the label and sends nothing
		// for an empty usage.
		if (command == null)
			sender.sendMessage("Unknown command");
		else if (command.getExecutor() == null || !command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, at + 1, words.length)))
			sender.sendMessage(command.getUsage());
	}

	public void print(String line) {
		out.println(line);
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		// Any size is taken here; Bukkit throws IllegalArgumentException unless size is a multiple
		// of 9.
		return new Inventory(owner, size, title);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	/* Every world exists here: it is made when it is first named */
	public World getWorld(String name) {
		return worlds.computeIfAbsent(name, World::new);
	}
}
