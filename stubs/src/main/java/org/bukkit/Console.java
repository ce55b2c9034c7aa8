// Stand-in for a game server's console, not a real server: it plays the server's part so that a
// person can join players, type their commands, click menus, let ticks pass and kill zombies.
package org.bukkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.inventory.ItemStack;

/**
 * Reads lines from standard input until input ends or a line is "quit", splits each on spaces and
 * hands it to run, which drives the Server: joining and removing players, dispatching commands,
 * clicking menu slots, teleporting, advancing the scheduler, killing zombies and printing the
 * world. A RuntimeException from one line, such as a bad number or an unknown player name, is
 * printed and the loop goes on.
 */
public class Console {

	private static final String HELP = "lines: join NAME | leave NAME | NAME /COMMAND [ARGS] | console /COMMAND | click NAME SLOT | tp NAME X Y Z [YAW] | tick [N] | kill [N] | look | quit";

	public static void main(String[] args) throws IOException {
		Server server = new Server();
		server.log = System.out::println;
		server.loadPlugin();
		System.out.println(HELP);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
			try {
				run(server, line.trim().split(" +"), line.trim());
			} catch (RuntimeException e) {
				System.out.println("error: " + e);
			}
		}
	}

	private static void run(Server server, String[] words, String line) {
		World world = server.world;
		String count = words.length > 1 ? words[1] : null;
		if (words[0].equals("join") && words.length == 2) {
			server.join(words[1]);
		} else if (words[0].equals("leave") && words.length == 2) {
			server.quit(player(server, words[1]));
		} else if (words.length > 1 && words[1].startsWith("/")) {
			server.dispatchCommand(words[0].equals("console") ? server.console : player(server, words[0]), line.substring(words[0].length()));
		} else if (words[0].equals("click") && words.length == 3) {
			server.click(player(server, words[1]), Integer.parseInt(words[2]));
		} else if (words[0].equals("tp") && words.length >= 5) {
			Player player = player(server, words[1]);
			float yaw = words.length > 5 ? Float.parseFloat(words[5]) : player.getLocation().getYaw();
			player.teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), yaw, 0));
		} else if (words[0].equals("tick")) {
			server.getScheduler().tick(count == null ? 1 : Integer.parseInt(count));
		} else if (words[0].equals("kill")) {
			int left = count == null ? Integer.MAX_VALUE : Integer.parseInt(count), killed = 0;
			List<ItemStack> drops = new ArrayList<ItemStack>();
			for (LivingEntity mob : new ArrayList<LivingEntity>(world.getLivingEntities())) {
				if (mob instanceof Zombie && killed < left) {
					drops.addAll(world.kill(mob));
					killed++;
				}
			}
			System.out.println(killed + " zombies died, dropping " + drops);
		} else if (words[0].equals("look")) {
			System.out.println("time " + world.getTime());
			Map<String, Integer> mobs = new LinkedHashMap<String, Integer>();
			for (LivingEntity mob : world.getLivingEntities()) {
				String name = mob.getCustomName() == null ? mob.getType().toString() : ChatColor.stripColor(mob.getCustomName());
				String description = describe(name, mob);
				mobs.put(description, mobs.containsKey(description) ? mobs.get(description) + 1 : 1);
			}
			for (Map.Entry<String, Integer> mob : mobs.entrySet()) {
				System.out.println(mob.getValue() + "x " + mob.getKey());
			}
			for (Player player : server.getOnlinePlayers()) {
				System.out.println(describe(player.getName(), player));
			}
		} else {
			System.out.println(HELP);
		}
	}

	private static Player player(Server server, String name) {
		Player player = server.getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException("no player named " + name);
		}
		return player;
	}

	/** Name, position rounded to a tenth, and equipment. */
	private static String describe(String name, LivingEntity entity) {
		Location at = entity.getLocation();
		return name + " at " + Math.round(at.getX() * 10) / 10.0 + ", " + Math.round(at.getY() * 10) / 10.0 + ", " + Math.round(at.getZ() * 10) / 10.0 + " " + entity.getEquipment();
	}
}
