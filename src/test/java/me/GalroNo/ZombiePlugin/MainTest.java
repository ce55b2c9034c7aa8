/*
 * Tests the zombie-wave plugin end to end. Each test builds a new Server, which repoints the
 * static Bukkit.server, then drives the game through typed commands, menu clicks, scheduler ticks
 * and kills. The assertions read the plugin's fields (menus, difficulty, counters, running,
 * location) and each player's stored messages, so they rely on Main keeping those fields visible
 * to this package. Helpers pick mobs by type, kill every zombie and round positions to whole
 * blocks, so wave spawns can be compared as strings.
 */
package me.GalroNo.ZombiePlugin;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each test loads the plugin from plugin.yml into the stand-in server and plays it as players would. */
class MainTest {

	/**
	 * EntityEquipment.toString order: hand, then helmet down to boots; the full set expected on
	 * players at start and on fifth-wave zombies.
	 */
	static final String GEAR = "[DIAMOND_SWORD, IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS]";

	Server server;
	Main plugin;
	/**
	 * Alice joins before the plugin exists, so no join handler sees her; her first message comes
	 * from the enable broadcast.
	 */
	Player alice;

	@BeforeEach
	void load() {
		server = new Server();
		alice = server.join("Alice");
		// loadPlugin already ran onEnable, so the enable broadcast and any scheduled tasks are in
		// place when a test begins.
		plugin = (Main) server.loadPlugin();
	}

	String told(Player player) {
		// Colour codes are stripped and messages joined by newlines, so tests can match a line
		// start with "\n" or the latest message with endsWith.
		return ChatColor.stripColor(String.join("\n", player.messages));
	}

	List<LivingEntity> mobs(EntityType type) {
		// Collected into a new list because World.kill removes from the world's own list;
		// iterating that list while killing would throw ConcurrentModificationException.
		List<LivingEntity> mobs = new ArrayList<LivingEntity>();
		for (LivingEntity mob : server.world.getLivingEntities()) {
			if (mob.getType() == type) {
				mobs.add(mob);
			}
		}
		return mobs;
	}

	List<ItemStack> killZombies() {
		List<ItemStack> drops = new ArrayList<ItemStack>();
		for (LivingEntity zombie : mobs(EntityType.ZOMBIE)) {
			// Each kill fires the death event, so the drops returned are what the plugin's handler
			// left.
			drops.addAll(server.world.kill(zombie));
		}
		return drops;
	}

	static String at(LivingEntity entity) {
		Location location = entity.getLocation();
		// A player joining faces +X (yaw -90), so one block ahead of 0,64,0 rounds to "1,64,0";
		// facing +Z from 10,64,10 gives "10,64,11".
		return Math.round(location.getX()) + "," + Math.round(location.getY()) + "," + Math.round(location.getZ());
	}

	/** All ten mobs stand at the spot, each with the gear. */
	static void assertWave(List<LivingEntity> mobs, String spot, String gear) {
		assertEquals(10, mobs.size());
		for (LivingEntity mob : mobs) {
			assertEquals(spot, at(mob));
			// "[]" means the mob holds and wears nothing.
			assertEquals(gear, mob.getEquipment().toString());
		}
	}

	void chooseMultiplayer() {
		server.dispatchCommand(alice, "/playerz");
		// Slot 5 of the player count menu chooses multiplayer and opens the Select Players menu.
		server.click(alice, 5);
	}

	@Test
	void enableBroadcastsAndJoinGreets() {
		String greeting = "This Server is Currently Running ZombiePlugin. Use /commandsz for a list of commands";
		// Alice gets the greeting from the enable broadcast, Bob from the join handler.
		assertEquals(greeting, told(alice));
		assertEquals(greeting, told(server.join("Bob")));
	}

	@Test
	void commandsListsEveryCommand() {
		server.dispatchCommand(alice, "/commandsz");
		for (String command : new String[] {"locationz", "playerz", "refreshz", "difficultyz", "stopz", "startz"}) {
			// The leading newline requires each name to open a line of its own.
			assertTrue(told(alice).contains("\n" + command + ": "), command);
		}
		assertTrue(told(alice).contains("List of All Commands"));
		assertTrue(told(alice).endsWith("Have Fun :)"));
	}

	@Test
	void difficultyMenuSetsHardForTheNextStart() {
		server.dispatchCommand(alice, "/difficultyz");
		assertSame(plugin.inv, alice.getOpenInventory());
		// Slot 7 of the difficulty menu is Hard; only the zombies' chestplate shows it on the
		// first wave.
		server.click(alice, 7);
		assertEquals(3, plugin.difficulty);
		assertTrue(told(alice).endsWith("Difficulty Has Been Set To Hard"));
		server.dispatchCommand(alice, "/startz");
		assertWave(mobs(EntityType.ZOMBIE), "1,64,0", "[LEATHER_CHESTPLATE]");
	}

	@Test
	void playerCountMenu() {
		server.dispatchCommand(alice, "/playerz");
		assertSame(plugin.inv2, alice.getOpenInventory());
		server.click(alice, 5);
		assertTrue(plugin.multiplayer);
		assertSame(plugin.inv3, alice.getOpenInventory());
		server.dispatchCommand(alice, "/playerz");
		server.click(alice, 3);
		assertFalse(plugin.multiplayer);
		assertTrue(told(alice).endsWith("Player Count Config Set to One Player"));
	}

	@Test
	void selectedPlayersAreEquippedOnStart() {
		Player bob = server.join("Bob");
		Player carol = server.join("Carol");
		// Twenty ticks let the plugin's refresh list the online players in join order in the
		// Select Players slots.
		server.getScheduler().tick(20);
		assertEquals("Alice", plugin.inv3.getItem(0).getItemMeta().getDisplayName());
		assertEquals("Bob", plugin.inv3.getItem(1).getItemMeta().getDisplayName());
		chooseMultiplayer();
		server.click(alice, 1);
		assertTrue(told(alice).endsWith("Player Bob Added To Game"));
		// Carol is picked, then logs off before the start.
		server.click(alice, 2);
		// Server.quit only drops Carol from the online list; the plugin keeps her in the game, and
		// start must still succeed.
		server.quit(carol);
		// Multiplayer refuses to start until a spawn location is stored.
		server.dispatchCommand(alice, "/locationz");
		server.dispatchCommand(alice, "/startz");
		assertEquals(GEAR, bob.getEquipment().toString());
		assertEquals(10, mobs(EntityType.ZOMBIE).size());
	}

	@Test
	void multiplayerSpawnsAtTheStoredLocation() {
		chooseMultiplayer();
		server.dispatchCommand(alice, "/startz");
		assertTrue(told(alice).contains("You Have Not Selected A Place For The Zombies To Spawn."));
		assertFalse(plugin.running);
		assertTrue(mobs(EntityType.ZOMBIE).isEmpty());

		alice.teleport(new Location(server.world, 5, 70, 5, 0, 0));
		server.dispatchCommand(alice, "/locationz");
		assertEquals(70, plugin.location.getY());
		// Moving Alice away shows the wave spawns at the stored spot, not near her.
		alice.teleport(new Location(server.world, 20, 64, 20, 0, 0));
		server.dispatchCommand(alice, "/startz");
		assertWave(mobs(EntityType.ZOMBIE), "5,70,5", "[]");
		// A zombie not of the wave dies too, so 11 deaths are counted before the task runs.
		server.world.spawnEntity(alice.getLocation(), EntityType.ZOMBIE);
		killZombies();
		// Ten ticks let the plugin's task notice the deaths and spawn the next wave.
		server.getScheduler().tick(10);
		assertWave(mobs(EntityType.ZOMBIE), "5,70,5", "[LEATHER_CHESTPLATE]");
	}

	@Test
	void singlePlayerWavesRunToFive() {
		server.dispatchCommand(alice, "/difficultyz");
		server.click(alice, 7);
		server.dispatchCommand(alice, "/startz");
		// Starting sets the world time to 13000.
		assertEquals(13000, server.world.getTime());
		assertEquals(GEAR, alice.getEquipment().toString());
		assertWave(mobs(EntityType.ZOMBIE), "1,64,0", "[LEATHER_CHESTPLATE]");
		for (LivingEntity zombie : mobs(EntityType.ZOMBIE)) {
			assertTrue(zombie.getCustomName().contains("Zombo"));
		}

		// Later waves spawn one block ahead of where the player stands when the task runs.
		alice.teleport(new Location(server.world, 10, 64, 10, 0, 0));
		// Expected zombie gear for waves 2 to 5, indexed by wave - 2.
		String[] gear = {"[IRON_CHESTPLATE]", "[DIAMOND_CHESTPLATE]", "[IRON_SWORD]", GEAR};
		for (int wave = 2; wave <= 5; wave++) {
			killZombies();
			// The kill count reaches 10 while the next wave waits for the task.
			assertEquals(10, plugin.waveCounter);
			assertTrue(mobs(EntityType.ZOMBIE).isEmpty());
			server.getScheduler().tick(10);
			assertEquals(wave, plugin.largeWaveCounter);
			assertTrue(told(alice).endsWith("Wave " + wave));
			assertWave(mobs(EntityType.ZOMBIE), "10,64,11", gear[wave - 2]);
		}
		// Spiders are never killed here, so their total is ten after five waves.
		assertEquals(10, mobs(EntityType.SPIDER).size());

		killZombies();
		// After the fifth wave dies no sixth comes, however long the ticks run.
		server.getScheduler().tick(40);
		assertTrue(mobs(EntityType.ZOMBIE).isEmpty());
		assertEquals(5, plugin.largeWaveCounter);
	}

	@Test
	void stopEndsTheGame() {
		server.dispatchCommand(alice, "/startz");
		server.dispatchCommand(alice, "/stopz");
		assertTrue(told(alice).contains("It Ends!"));
		assertFalse(plugin.running);
		killZombies();
		// Deaths after stop are not counted.
		assertEquals(0, plugin.waveCounter);
		server.getScheduler().tick(40);
		assertTrue(mobs(EntityType.ZOMBIE).isEmpty());
		assertFalse(told(alice).contains("Wave"));
		// The Select Players menu keeps its refresh.
		server.join("Bob");
		server.getScheduler().tick(20);
		assertEquals("Bob", plugin.inv3.getItem(1).getItemMeta().getDisplayName());
	}

	@Test
	void refreshEnablesAFreshPlugin() {
		server.dispatchCommand(alice, "/difficultyz");
		server.click(alice, 7);
		server.dispatchCommand(alice, "/refreshz");
		Main fresh = (Main) server.plugin;
		// refreshz goes through Server.reload, so server.plugin now holds a new Main whose fields
		// start over.
		assertNotSame(plugin, fresh);
		assertEquals(1, fresh.difficulty);
		// Splitting on the greeting counts its occurrences: one from each enable broadcast.
		assertEquals(2, told(alice).split("This Server is Currently Running").length - 1);
		server.dispatchCommand(alice, "/difficultyz");
		// The command now reaches the new instance's menu.
		assertSame(fresh.inv, alice.getOpenInventory());
	}

	@Test
	void deathsCountAndDropsAreZeroedOnlyWhileRunning() {
		Zombie before = (Zombie) server.world.spawnEntity(alice.getLocation(), EntityType.ZOMBIE);
		before.getEquipment().setBoots(new ItemStack(Material.LEATHER_BOOTS));
		// Before start, the death handler leaves the drops alone and counts nothing.
		assertEquals("[LEATHER_BOOTS]", server.world.kill(before).toString());
		assertEquals(0, plugin.waveCounter);

		server.dispatchCommand(alice, "/startz");
		LivingEntity renamed = mobs(EntityType.ZOMBIE).get(0);
		renamed.setCustomName("Bob");
		server.world.kill(renamed);
		server.world.kill((LivingEntity) server.world.spawnEntity(alice.getLocation(), EntityType.SPIDER));
		// A renamed zombie and a spider are not counted as wave deaths.
		assertEquals(0, plugin.waveCounter);
		LivingEntity zombie = mobs(EntityType.ZOMBIE).get(0);
		zombie.getEquipment().setHelmet(new ItemStack(Material.IRON_HELMET));
		// World.kill chose the drops before the event, so an empty list shows the handler cleared
		// it, even for a helmet put on later.
		assertTrue(server.world.kill(zombie).isEmpty());
		assertEquals(1, plugin.waveCounter);
	}

	@Test
	void onlyNamedItemsInTheMenusAreKept() {
		server.dispatchCommand(alice, "/difficultyz");
		server.click(alice, 1);
		// The item stays, so the click on a named menu item was cancelled.
		assertNotNull(plugin.inv.getItem(1));

		InventoryClickEvent empty = new InventoryClickEvent(alice, plugin.inv, 0);
		server.getPluginManager().callEvent(empty);
		// A click on an empty slot is not cancelled.
		assertFalse(empty.isCancelled());
		plugin.inv.setItem(0, new ItemStack(Material.WOOL));
		server.click(alice, 0);
		// An item without a display name is not protected, so the click takes it.
		assertNull(plugin.inv.getItem(0));

		Inventory chest = Bukkit.createInventory(null, 9, "Chest");
		ItemStack named = new ItemStack(Material.MINECART);
		ItemMeta meta = named.getItemMeta();
		meta.setDisplayName("Easy");
		named.setItemMeta(meta);
		chest.setItem(1, named);
		alice.openInventory(chest);
		server.click(alice, 1);
		// The same display name in another inventory is neither protected nor read as a difficulty
		// choice.
		assertNull(chest.getItem(1));
		assertEquals(1, plugin.difficulty);
	}
}
