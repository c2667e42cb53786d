// Stand-in for the Bukkit server: enables the plugin of plugin.yml, then runs input lines and prints what players and the console see.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final Map<String, World> worlds = new HashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final CommandSender console = new CommandSender("console", true);
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();
	private final File pluginFolder;

	/**
	 * Creates the plugin from plugin.yml's main class and calls only onEnable, whereas a real
	 * server calls onLoad before it.
	 */
	@SuppressWarnings("unchecked")
	public Server(File folder) throws Exception {
		Bukkit.setServer(this);
		world("world");
		Map<String, Object> description;
		try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
			description = new Yaml().load(in);
		}
		pluginFolder = new File(folder, "plugins/" + description.get("name"));
		for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
			commands.put(name.toLowerCase(), new PluginCommand());
		}
		((JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance()).onEnable();
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = new Server(new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.handle(line);
		}
	}

	public void handle(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].isEmpty()) {
			return;
		}
		Player player = players.get(words[0]);
		try {
			if (words[0].equals("join")) {
				player = new Player(words[1], words.length > 2 && words[2].equals("op"), new Location(world("world"), 0, 0, 0));
				players.put(player.getName(), player);
				pluginManager.callEvent(new PlayerJoinEvent(player));
			} else if (words[0].equals("tick")) {
				scheduler.tick(Integer.parseInt(words[1]));
			} else if (words[0].equals("console")) {
				dispatchCommand(console, String.join(" ", Arrays.copyOfRange(words, 1, words.length)));
			} else if (words[0].equals("explode")) {
				List<Block> blocks = new ArrayList<>();
				for (int i = 2; i + 2 < words.length; i += 3) {
					blocks.add(block(words[1], words, i));
				}
				breakUnlessCancelled(new EntityExplodeEvent(blocks), blocks);
			} else if (player != null && words[1].startsWith("/")) {
				dispatchCommand(player, String.join(" ", Arrays.copyOfRange(words, 1, words.length)).substring(1));
			} else if (player != null && words[1].equals("look")) {
				player.lookAt(block(words[2], words, 3));
			} else if (player != null && words[1].equals("click")) {
				pluginManager.callEvent(new PlayerInteractEvent(player, Action.valueOf(words[2]), player.getTargetBlock(null, 0)));
			} else if (player != null && words[1].equals("break")) {
				Block block = player.getTargetBlock(null, 0);
				breakUnlessCancelled(new BlockBreakEvent(block, player), Arrays.asList(block));
			} else {
				System.out.println("Unknown input line: " + line);
			}
		} catch (Exception e) {
			e.printStackTrace(System.out);
		}
	}

	private void breakUnlessCancelled(Event event, List<Block> blocks) throws IllegalAccessException {
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			for (Block block : blocks) {
				block.breakNaturally();
			}
		}
	}

	private World world(String name) { return worlds.computeIfAbsent(name, World::new); }

	private Block block(String world, String[] words, int x) {
		return world(world).getBlockAt(Integer.parseInt(words[x]), Integer.parseInt(words[x + 1]), Integer.parseInt(words[x + 2]));
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = getPluginCommand(words[0]);
		if (command != null) {
			return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		// A command no plugin registers is not run: the console's is only printed and counts as
		// done, a player's is printed as unknown, whereas a real server would run built-in
		// commands such as say.
		System.out.println(sender == console ? "[console] /" + commandLine : "Unknown command: /" + commandLine);
		return sender == console;
	}

	public PluginCommand getPluginCommand(String name) { return commands.get(name.toLowerCase()); }

	public CommandSender getConsoleSender() { return console; }

	public Collection<Player> getOnlinePlayers() { return players.values(); }

	public World getWorld(String name) { return worlds.get(name); }

	public BukkitScheduler getScheduler() { return scheduler; }

	public PluginManager getPluginManager() { return pluginManager; }

	public File getPluginFolder() { return pluginFolder; }

}
