// Stand-in for the game server, not the real one: loads the plugin from plugin.yml and holds the
// players and the world; the console and the tests join players, type commands and click menus here.
package org.bukkit;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

	/** Where every message to a player or the console goes as a line; the console prints them. */
	public Consumer<String> log = line -> {
	};
	public final World world = new World();
	public final CommandSender console = message -> log.accept("[console] " + ChatColor.stripColor(message));
	public JavaPlugin plugin;
	private Map<String, Map<String, Object>> commands;
	private final List<Player> players = new ArrayList<Player>();
	private final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();

	public Server() {
		Bukkit.server = this;
	}

	/** Reads plugin.yml from the classpath, creates its main class and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin() {
		try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")) {
			Map<String, Object> description = new Yaml().load(in);
			commands = (Map<String, Map<String, Object>>) description.get("commands");
			plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		} catch (IOException | ReflectiveOperationException e) {
			throw new IllegalStateException("cannot load the plugin", e);
		}
		plugin.onEnable();
		return plugin;
	}

	/** Cancels the plugin's tasks, drops its listeners, then enables a fresh instance. */
	public void reload() {
		scheduler.cancelAllTasks();
		pluginManager.clearPlugins();
		loadPlugin();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public void broadcastMessage(String message) {
		for (Player player : players) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
	}

	/** The online players in join order. */
	public List<Player> getOnlinePlayers() {
		return players;
	}

	public Player getPlayer(String name) {
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	/** A player joins, standing at 0,64,0 and looking toward +X. */
	public Player join(String name) {
		Player player = new Player(name, new Location(world, 0, 64, 0, -90, 0));
		players.add(player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	/** The player logs off; what the plug-in stored of it stays. */
	public void quit(Player player) {
		players.remove(player);
	}

	/**
	 * Runs a typed command such as "/startz" when plugin.yml declares it; the sender gets the
	 * usage text when onCommand returns false.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().replaceFirst("^/", "").split(" +");
		String name = words[0].toLowerCase();
		if (!commands.containsKey(name)) {
			sender.sendMessage("Unknown command");
			return false;
		}
		Map<String, Object> properties = commands.get(name);
		if (!plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length))) {
			Object usage = properties == null ? null : properties.get("usage");
			sender.sendMessage((usage == null ? "/<command>" : usage.toString()).replace("<command>", words[0]));
		}
		return true;
	}

	/** The player clicks a slot of the menu it has open; a click nobody cancels takes the item. */
	public void click(Player player, int slot) {
		Inventory menu = player.getOpenInventory();
		InventoryClickEvent event = new InventoryClickEvent(player, menu, slot);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			menu.setItem(slot, null);
		}
	}
}
