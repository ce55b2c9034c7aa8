/*
 * Runs a wave-based zombie game on a Bukkit server from one plugin object that also listens to its
 * own events. Three chest menus set the difficulty, single or multiplayer mode and chosen players,
 * and /locationz sets a fixed spawn point. /startz equips the players, spawns ten zombies and
 * schedules a task every 10 ticks that starts the next wave once waveCounter reaches 10. The death
 * listener raises waveCounter, and only while running is true. Menu clicks, commands, the death
 * listener and the wave task all share the public fields, which only take effect at the next
 * /startz or the next task tick.
 */
package me.GalroNo.ZombiePlugin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

/**
 * One instance is both the plugin and the listener. Its fields are the whole game state, and every
 * command, event and scheduled task reads and writes them.
 */
public class Main extends JavaPlugin implements Listener{

	/**
	 * Difficulty menu built by createInv. click tells the three menus apart by comparing the
	 * event's inventory with these fields, so each must be built before any click arrives.
	 */
	public Inventory inv;
	/**
	 * Mode menu built by oneOrTwoPlayers, with one-player and multiple-player items at slots 3 and
	 * 5.
	 */
	public Inventory inv2;
	/**
	 * Player picker built by playerSelection and refilled each second with one named head per
	 * online player.
	 */
	public Inventory inv3;
	
	/**
	 * Number of counted zombie deaths in the current wave. zombieDeath raises it only while
	 * running is true, and the wave task sets it back to 0 when it moves on.
	 */
	public int waveCounter;
	
	/**
	 * Set to 0 by /startz and /stopz.
	 */
	public int kills;
	public int deaths;
	
	/**
	 * Gate for counting deaths and for stripping drops in zombieDeath. /startz sets it to true and
	 * /stopz to false.
	 */
	public boolean running = false;
	
	/**
	 * 1, 2 or 3, set by clicking slots 1, 4 or 7 of the difficulty menu. Each wave reads it when
	 * it spawns, so a change applies from the next wave on.
	 */
	public int difficulty = 1;
	
	/**
	 * Current wave number. /startz sets it to 1, each wave step adds 1 up to 5, and /stopz sets it
	 * to 0.
	 */
	public int largeWaveCounter;
	
	/**
	 * Picks the /startz branch: true uses the fixed location and equips the chosen players, false
	 * spawns in front of the sender.
	 */
	public boolean multiplayer = false;
	
	/**
	 * Slot i of the Select Players menu writes the display name into player(i+1). /startz looks
	 * each one up with getPlayer to equip them.
	 */
	public String player1 = "a";
	public String player2 = "a";
	public String player3 = "a";
	public String player4 = "a";
	public String player5 = "a";
	public String player6 = "a";
	public String player7 = "a";
	public String player8 = "a";
	public String player9 = "a";
	
	public String[] playersJoining;
	/**
	 * The id of the wave task that /startz schedules, -1 until then. /stopz cancels it, and so
	 * does the next /startz before it schedules its own.
	 */
	public int waveTask = -1;
	/**
	 * Null until /locationz stores the sender's position. A multiplayer /startz refuses to run
	 * while it is null.
	 */
	public Location location;
	
	/**
	 * Registers the listener first and then builds the three menus. playerSelection also starts
	 * the one-second refresh of the picker. The broadcast goes to everyone online at enable time,
	 * and playerJoinEvent greets anyone who joins later.
	 */
	public void onEnable(){
		getServer().getPluginManager().registerEvents(this, this);
		createInv();
		oneOrTwoPlayers();
		playerSelection();
		
		getServer().broadcastMessage(ChatColor.BLUE + "This Server is Currently Running " + ChatColor.GREEN + "ZombiePlugin. " + ChatColor.BLUE + "Use /commandsz for a list of commands");
		
	}
	/**
	 * Each command label is tested by its own if, not an else chain. Most commands act only for a
	 * Player sender, while refreshz and commandsz also work from the console. A multiplayer
	 * /startz with no location is the only path that returns false.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String [] args){
		if(label.equalsIgnoreCase("startz")){
			if (sender instanceof Player) {
				Player player = (Player) sender;
				player.getWorld().setTime(13000);
				if (multiplayer == true) {
					if (location == null) {
						sender.sendMessage(ChatColor.RED + "You Have Not Selected A Place For The Zombies To Spawn. For Multiplayer You Must Do This. Use /locationz To Do This.");
						// Returning false lets Bukkit show the command's usage text. Nothing has
						// been reset or scheduled at this point, so an earlier wave task keeps
						// running.
						return false;
					}
					// State is reset before the first zombies spawn, so their deaths count from
					// zero.
					largeWaveCounter = 1;
					running = true;
					kills = 0;
					waveCounter = 0;
					Location loc;
					// loc holds the Location object that location pointed to when /startz ran, and
					// the task below captures it. A later /locationz gives location a new object,
					// so it does not move the spawns of a game already running.
					loc = location;
					// The sender is always equipped, whether or not they picked themselves in the
					// player menu.
					player.getEquipment().setItemInHand(new ItemStack(Material.DIAMOND_SWORD));
					player.getEquipment().setHelmet(new ItemStack(Material.IRON_HELMET));
					player.getEquipment().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
					player.getEquipment().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
					player.getEquipment().setBoots(new ItemStack(Material.IRON_BOOTS));
					// "a" marks a player slot nobody has picked. In that case, or when the picked
					// player is offline, the sender only gets an empty chat line and no one else is
					// equipped.
					if (player1 == "a" || getServer().getPlayer(player1) == null) {
						player.sendMessage("");
					}else{
					getServer().getPlayer(player1).getEquipment().setItemInHand(new ItemStack(Material.DIAMOND_SWORD));
					getServer().getPlayer(player1).getEquipment().setHelmet(new ItemStack(Material.IRON_HELMET));
					getServer().getPlayer(player1).getEquipment().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
					getServer().getPlayer(player1).getEquipment().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
					getServer().getPlayer(player1).getEquipment().setBoots(new ItemStack(Material.IRON_BOOTS));
					}
					if (player2 == "a" || getServer().getPlayer(player2) == null) {
						player.sendMessage("");
					}else{
					getServer().getPlayer(player2).getEquipment().setItemInHand(new ItemStack(Material.DIAMOND_SWORD));
					getServer().getPlayer(player2).getEquipment().setHelmet(new ItemStack(Material.IRON_HELMET));
					getServer().getPlayer(player2).getEquipment().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
					getServer().getPlayer(player2).getEquipment().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
					getServer().getPlayer(player2).getEquipment().setBoots(new ItemStack(Material.IRON_BOOTS));
					}
					if (player3 == "a" || getServer().getPlayer(player3) == null) {
						player.sendMessage("");
					}else{
					getServer().getPlayer(player3).getEquipment().setItemInHand(new ItemStack(Material.DIAMOND_SWORD));
					getServer().getPlayer(player3).getEquipment().setHelmet(new ItemStack(Material.IRON_HELMET));
					getServer().getPlayer(player3).getEquipment().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
					getServer().getPlayer(player3).getEquipment().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
					getServer().getPlayer(player3).getEquipment().setBoots(new ItemStack(Material.IRON_BOOTS));
					}
					if (player4 == "a" || getServer().getPlayer(player4) == null) {
						player.sendMessage("");
					}else{
					getServer().getPlayer(player4).getEquipment().setItemInHand(new ItemStack(Material.DIAMOND_SWORD));
					getServer().getPlayer(player4).getEquipment().setHelmet(new ItemStack(Material.IRON_HELMET));
					getServer().getPlayer(player4).getEquipment().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
					getServer().getPlayer(player4).getEquipment().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
					getServer().getPlayer(player4).getEquipment().setBoots(new ItemStack(Material.IRON_BOOTS));
					}
					if (player5 == "a" || getServer().getPlayer(player5) == null) {
						player.sendMessage("");
					}else{
					getServer().getPlayer(player5).getEquipment().setItemInHand(new ItemStack(Material.DIAMOND_SWORD));
					getServer().getPlayer(player5).getEquipment().setHelmet(new ItemStack(Material.IRON_HELMET));
					getServer().getPlayer(player5).getEquipment().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
					getServer().getPlayer(player5).getEquipment().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
					getServer().getPlayer(player5).getEquipment().setBoots(new ItemStack(Material.IRON_BOOTS));
					}
					if (player6 == "a" || getServer().getPlayer(player6) == null) {
						player.sendMessage("");
					}else{
					getServer().getPlayer(player6).getEquipment().setItemInHand(new ItemStack(Material.DIAMOND_SWORD));
					getServer().getPlayer(player6).getEquipment().setHelmet(new ItemStack(Material.IRON_HELMET));
					getServer().getPlayer(player6).getEquipment().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
					getServer().getPlayer(player6).getEquipment().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
					getServer().getPlayer(player6).getEquipment().setBoots(new ItemStack(Material.IRON_BOOTS));
					}
					if (player7 == "a" || getServer().getPlayer(player7) == null) {
						player.sendMessage("");
					}else{
					getServer().getPlayer(player7).getEquipment().setItemInHand(new ItemStack(Material.DIAMOND_SWORD));
					getServer().getPlayer(player7).getEquipment().setHelmet(new ItemStack(Material.IRON_HELMET));
					getServer().getPlayer(player7).getEquipment().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
					getServer().getPlayer(player7).getEquipment().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
					getServer().getPlayer(player7).getEquipment().setBoots(new ItemStack(Material.IRON_BOOTS));
					}
					if (player8 == "a" || getServer().getPlayer(player8) == null) {
						player.sendMessage("");
					}else{
					getServer().getPlayer(player8).getEquipment().setItemInHand(new ItemStack(Material.DIAMOND_SWORD));
					getServer().getPlayer(player8).getEquipment().setHelmet(new ItemStack(Material.IRON_HELMET));
					getServer().getPlayer(player8).getEquipment().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
					getServer().getPlayer(player8).getEquipment().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
					getServer().getPlayer(player8).getEquipment().setBoots(new ItemStack(Material.IRON_BOOTS));
					}
					if (player9 == "a" || getServer().getPlayer(player9) == null) {
						player.sendMessage("");
					}else{
					getServer().getPlayer(player9).getEquipment().setItemInHand(new ItemStack(Material.DIAMOND_SWORD));
					getServer().getPlayer(player9).getEquipment().setHelmet(new ItemStack(Material.IRON_HELMET));
					getServer().getPlayer(player9).getEquipment().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
					getServer().getPlayer(player9).getEquipment().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
					getServer().getPlayer(player9).getEquipment().setBoots(new ItemStack(Material.IRON_BOOTS));
					}
					// First wave: ten zombies at loc. Difficulty 1 leaves them bare, 2 gives
					// leather boots and 3 a leather chestplate. zombieSpawn names each one as it
					// spawns, so their deaths count toward waveCounter.
					for (int i = 0; i < 10; i++) {
						
						Zombie wave1Zombie = (Zombie) player.getWorld().spawnEntity(loc, EntityType.ZOMBIE);
						if (difficulty != 1) {
							if (difficulty == 2) {
								wave1Zombie.getEquipment().setBoots(new ItemStack(Material.LEATHER_BOOTS));
							}else if (difficulty == 3) {
								wave1Zombie.getEquipment().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
								
							}
						}
						
					}
					Bukkit.getScheduler().cancelTask(waveTask);
					// Delay 0 and period 10 ticks. The task runs on the server thread, so it
					// shares the fields with the event handlers without locking. It keeps running
					// until /stopz or the next /startz cancels it.
					waveTask = Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){
						@Override
						public void run() {
								
							// Example: the tenth counted death brings waveCounter to 10. At the
							// next tick this block sets it to 0, raises the wave to 2, announces
							// it and spawns ten zombies. The block for wave 2 then sees
							// waveCounter 0 and does nothing, so each tick advances at most one
							// wave. Deaths past ten, say a count of 12, are dropped by the reset
							// to 0.
							if (largeWaveCounter == 1) {
								if (waveCounter >= 10) {
									waveCounter = 0;
									largeWaveCounter++;
									// The wave announcement goes only to the player who ran
									// /startz, not to the chosen players.
									player.sendMessage(ChatColor.RED + "Wave " + ChatColor.BLUE + largeWaveCounter);
									for (int i = 0; i < 10; i++) {
										Zombie wave2Zombie = (Zombie) player.getWorld().spawnEntity(loc, EntityType.ZOMBIE);
										// Wave 2 gear: a leather chestplate on easy, iron leggings
										// on normal and an iron chestplate on hard.
										if (difficulty == 1) {
											wave2Zombie.getEquipment().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
										}else if (difficulty == 2) {
											wave2Zombie.getEquipment().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
										}else if (difficulty == 3) {
											wave2Zombie.getEquipment().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
										}
									}
								}
							}
							
							
							if (largeWaveCounter == 2) {
								if (waveCounter >= 10) {
									waveCounter = 0;
									largeWaveCounter++;
									player.sendMessage(ChatColor.RED + "Wave " + ChatColor.BLUE + largeWaveCounter);
									for (int i = 0; i < 10; i++) {
										// Wave 3 gear: an iron chestplate, diamond leggings or a
										// diamond chestplate for difficulty 1, 2 or 3.
										Zombie wave3Zombie = (Zombie) player.getWorld().spawnEntity(loc, EntityType.ZOMBIE);
										if (difficulty == 1) {
											wave3Zombie.getEquipment().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
										}else if (difficulty == 2) {
											wave3Zombie.getEquipment().setLeggings(new ItemStack(Material.DIAMOND_LEGGINGS));
										}else if (difficulty == 3) {
											wave3Zombie.getEquipment().setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
										}
									}
								}
							}
							
							if (largeWaveCounter == 3) {
								if (waveCounter >= 10) {
									waveCounter = 0;
									largeWaveCounter++;
									player.sendMessage(ChatColor.RED + "Wave " + ChatColor.BLUE + largeWaveCounter);
									for (int i = 0; i < 10; i++) {
										// Wave 4 gives each zombie a wooden, stone or iron sword
										// for difficulty 1, 2 or 3, and no armour.
										Zombie wave4Zombie = (Zombie) player.getWorld().spawnEntity(loc, EntityType.ZOMBIE);
										if (difficulty == 1) {
											wave4Zombie.getEquipment().setItemInHand(new ItemStack(Material.WOOD_SWORD));
										}else if (difficulty == 2) {
											wave4Zombie.getEquipment().setItemInHand(new ItemStack(Material.STONE_SWORD));
										}else if (difficulty == 3) {
											wave4Zombie.getEquipment().setItemInHand(new ItemStack(Material.IRON_SWORD));
										}
									}
								}
							}
							
							// Last step. Once largeWaveCounter is 5, no block matches, so the task
							// keeps firing but spawns nothing more.
							if (largeWaveCounter == 4) {
								if (waveCounter >= 10) {
									waveCounter = 0;
									largeWaveCounter++;
									player.sendMessage(ChatColor.RED + "Wave " + ChatColor.BLUE + largeWaveCounter);
									for (int i = 0; i < 10; i++) {
										Zombie wave5Zombie = (Zombie) player.getWorld().spawnEntity(loc, EntityType.ZOMBIE);
										if (difficulty == 1) {
											wave5Zombie.getEquipment().setItemInHand(new ItemStack(Material.IRON_SWORD));
										}else if (difficulty == 2) {
											wave5Zombie.getEquipment().setItemInHand(new ItemStack(Material.IRON_SWORD));
											
											wave5Zombie.getEquipment().setHelmet(new ItemStack(Material.IRON_HELMET));
											wave5Zombie.getEquipment().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
											wave5Zombie.getEquipment().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
											wave5Zombie.getEquipment().setBoots(new ItemStack(Material.IRON_BOOTS));
										}else if (difficulty == 3) {
											// Runs once per loop pass, so hard mode adds ten
											// spiders at loc next to the ten zombies. zombieSpawn
											// leaves spiders unnamed, so their deaths do not count
											// toward waveCounter.
											player.getWorld().spawnEntity(loc, EntityType.SPIDER);
											wave5Zombie.getEquipment().setItemInHand(new ItemStack(Material.DIAMOND_SWORD));
											
											wave5Zombie.getEquipment().setHelmet(new ItemStack(Material.IRON_HELMET));
											wave5Zombie.getEquipment().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
											wave5Zombie.getEquipment().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
											wave5Zombie.getEquipment().setBoots(new ItemStack(Material.IRON_BOOTS));
										}
									}
								}
							}
						}
					}, 0, 10);
					
					
				}else{
					// Single-player branch. It does the same reset and gear as the multiplayer
					// branch but never reads location or the player slots.
					largeWaveCounter = 1;
					running = true;
					kills = 0;
					waveCounter = 0;
					Location loc1 = player.getLocation();
				      Vector vec = player.getLocation().getDirection();
				      // getDirection is a unit vector, so the spawn point is one block from the
				      // player's position along their view, pitch included. Looking straight down
				      // places it one block below.
				      Location loc = loc1.add(vec);
					player.getEquipment().setItemInHand(new ItemStack(Material.DIAMOND_SWORD));
					player.getEquipment().setHelmet(new ItemStack(Material.IRON_HELMET));
					player.getEquipment().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
					player.getEquipment().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
					player.getEquipment().setBoots(new ItemStack(Material.IRON_BOOTS));
					player.sendMessage(ChatColor.RED + "Thank You For Playing! Default Dificulty is Easy, use /difficultyz to change this." + ChatColor.BOLD);
					// Same first wave as in multiplayer, spawned at the point in front of the
					// sender.
					for (int i = 0; i < 10; i++) {
						
						Zombie wave1Zombie = (Zombie) player.getWorld().spawnEntity(loc, EntityType.ZOMBIE);
						if (difficulty != 1) {
							if (difficulty == 2) {
								wave1Zombie.getEquipment().setBoots(new ItemStack(Material.LEATHER_BOOTS));
							}else if (difficulty == 3) {
								wave1Zombie.getEquipment().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
								
							}
						}
						
					}
					// Cancels any earlier wave task before scheduling, so two wave tasks never
					// step the same counters.
					Bukkit.getScheduler().cancelTask(waveTask);
					waveTask = Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){
						@Override
						public void run() {
							
							// Unlike the multiplayer task, this one recomputes the spawn point on
							// every tick. Each new wave therefore appears one block in front of
							// wherever the sender is standing and looking at that moment.
							Location loc1 = player.getLocation();
						      Vector vec = player.getLocation().getDirection();
						      Location loc = loc1.add(vec);
							
							if (largeWaveCounter == 1) {
								if (waveCounter >= 10) {
									waveCounter = 0;
									largeWaveCounter++;
									player.sendMessage(ChatColor.RED + "Wave " + ChatColor.BLUE + largeWaveCounter);
									for (int i = 0; i < 10; i++) {
										Zombie wave2Zombie = (Zombie) player.getWorld().spawnEntity(loc, EntityType.ZOMBIE);
										if (difficulty == 1) {
											wave2Zombie.getEquipment().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
										}else if (difficulty == 2) {
											wave2Zombie.getEquipment().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
										}else if (difficulty == 3) {
											wave2Zombie.getEquipment().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
										}
									}
								}
							}
							
							
							if (largeWaveCounter == 2) {
								if (waveCounter >= 10) {
									waveCounter = 0;
									largeWaveCounter++;
									player.sendMessage(ChatColor.RED + "Wave " + ChatColor.BLUE + largeWaveCounter);
									for (int i = 0; i < 10; i++) {
										Zombie wave3Zombie = (Zombie) player.getWorld().spawnEntity(loc, EntityType.ZOMBIE);
										if (difficulty == 1) {
											wave3Zombie.getEquipment().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
										}else if (difficulty == 2) {
											wave3Zombie.getEquipment().setLeggings(new ItemStack(Material.DIAMOND_LEGGINGS));
										}else if (difficulty == 3) {
											wave3Zombie.getEquipment().setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
										}
									}
								}
							}
							
							if (largeWaveCounter == 3) {
								if (waveCounter >= 10) {
									waveCounter = 0;
									largeWaveCounter++;
									player.sendMessage(ChatColor.RED + "Wave " + ChatColor.BLUE + largeWaveCounter);
									for (int i = 0; i < 10; i++) {
										Zombie wave4Zombie = (Zombie) player.getWorld().spawnEntity(loc, EntityType.ZOMBIE);
										if (difficulty == 1) {
											wave4Zombie.getEquipment().setItemInHand(new ItemStack(Material.WOOD_SWORD));
										}else if (difficulty == 2) {
											wave4Zombie.getEquipment().setItemInHand(new ItemStack(Material.STONE_SWORD));
										}else if (difficulty == 3) {
											wave4Zombie.getEquipment().setItemInHand(new ItemStack(Material.IRON_SWORD));
										}
									}
								}
							}
							
							if (largeWaveCounter == 4) {
								if (waveCounter >= 10) {
									waveCounter = 0;
									largeWaveCounter++;
									player.sendMessage(ChatColor.RED + "Wave " + ChatColor.BLUE + largeWaveCounter);
									for (int i = 0; i < 10; i++) {
										Zombie wave5Zombie = (Zombie) player.getWorld().spawnEntity(loc, EntityType.ZOMBIE);
										if (difficulty == 1) {
											wave5Zombie.getEquipment().setItemInHand(new ItemStack(Material.IRON_SWORD));
										}else if (difficulty == 2) {
											wave5Zombie.getEquipment().setItemInHand(new ItemStack(Material.IRON_SWORD));
											
											wave5Zombie.getEquipment().setHelmet(new ItemStack(Material.IRON_HELMET));
											wave5Zombie.getEquipment().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
											wave5Zombie.getEquipment().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
											wave5Zombie.getEquipment().setBoots(new ItemStack(Material.IRON_BOOTS));
										}else if (difficulty == 3) {
											player.getWorld().spawnEntity(loc, EntityType.SPIDER);
											wave5Zombie.getEquipment().setItemInHand(new ItemStack(Material.DIAMOND_SWORD));
											
											wave5Zombie.getEquipment().setHelmet(new ItemStack(Material.IRON_HELMET));
											wave5Zombie.getEquipment().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
											wave5Zombie.getEquipment().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
											wave5Zombie.getEquipment().setBoots(new ItemStack(Material.IRON_BOOTS));
										}
									}
								}
							}
						}
					}, 0, 10);
				}
		}
		}
		// Resets the counters and stops the wave task. Zombies already alive stay in the world,
		// and because running is now false their deaths are neither counted nor stripped of drops.
		if(label.equalsIgnoreCase("stopz")){
			if (sender instanceof Player) {
				largeWaveCounter = 0;
				waveCounter = 0;
				running = false;
				kills = 0;
				sender.sendMessage(ChatColor.RED + "It Ends!" + ChatColor.BOLD);
				// Only the wave task is cancelled; the Select Players refresh keeps running.
				Bukkit.getScheduler().cancelTask(waveTask);
			}
		}
		// Every player opens the same Inventory object, so the difficulty menu looks the same to
		// all of them.
		if (label.equalsIgnoreCase("difficultyz")) {
			if (sender instanceof Player) {
				Player player = (Player) sender;
				player.openInventory(inv);
			}
		}
		if (label.equalsIgnoreCase("playerz")) {
			if (sender instanceof Player) {
				Player player = (Player) sender;
				player.openInventory(inv2);
			}
		}
		// The stored spawn point applies from the next multiplayer /startz, not to a game already
		// running. toString prints the raw Location fields.
		if (label.equalsIgnoreCase("locationz")) {
			if (sender instanceof Player) {
				Player player = (Player) sender;
				location = player.getLocation();
				player.sendMessage(ChatColor.BLUE + "Zombie Spawn Location Set To " + ChatColor.GREEN + location.toString());
			}
		}
		// Not limited to players. The message is sent before the reload because the reload runs
		// right away in this call.
		if(label.equalsIgnoreCase("refreshz")){
			sender.sendMessage(ChatColor.BLUE +  "Reloading server, this takes up to 10 seconds, and no message will be give once reloaded, so allow up to 10 seconds before executing any commands");
			getServer().reload();
		}
		// Works for any sender. It only prints text and changes no state.
		if(label.equalsIgnoreCase("commandsz")){
			sender.sendMessage("List of All Commands:");
			sender.sendMessage("locationz: Sets location for zombies to spawn, only for multiplayer");
			sender.sendMessage("playerz: Choose between singleplayer and multiplayer, add specific people to game");
			sender.sendMessage("refreshz: Refreshes list of players, also reloads all plugins (use for debugging)");
			sender.sendMessage("difficultyz: Choose difficulty");
			sender.sendMessage("stopz: Stops plugin loops (wave loop etc.)");
			sender.sendMessage("startz: Starts game");
			sender.sendMessage("Credits go to SampleAuthor ," + "thanks to SampleHelper for assitance in some parts, as well as playtesting. Have Fun :)");
		}
		// The command was handled, so Bukkit sends no usage text.
		return true;
	
	
	
}
	/**
	 * Runs for every creature spawn, including the spawnEntity calls made by /startz and the wave
	 * task. That is how wave zombies get the name that zombieDeath looks for.
	 */
	@EventHandler
	public void zombieSpawn(CreatureSpawnEvent event){
		if(event.getEntity().getType() != EntityType.ZOMBIE){
			return;
		}
		Zombie zombie = (Zombie) event.getEntity();
		// Every zombie spawned in any world, by any cause, gets this name. zombieDeath counts deaths
		// by this name, so zombies not spawned by a wave also count toward waveCounter.
		zombie.setCustomName(ChatColor.RED + "Zombo");
	}
	
	/**
	 * A zombie counts if its custom name contains "Zombo" anywhere, so the red colour prefix added
	 * by zombieSpawn still matches. Outside a game the death is ignored and its drops are left
	 * alone.
	 */
	@EventHandler
	public void zombieDeath(EntityDeathEvent event){
		if(event.getEntity().getType() != EntityType.ZOMBIE){
			return;
		}
		Zombie zombie = (Zombie) event.getEntity();
		if(zombie.getCustomName() != null && zombie.getCustomName().contains("Zombo")){
			if (running == true) {
				waveCounter++;
				// While a game is running the dying zombie drops none of its equipment: the drop
				// chances are zeroed, and since the drops are already decided when this event
				// fires, what it holds or wears is also taken out of them by material.
				zombie.getEquipment().setChestplateDropChance(0.0f);
				zombie.getEquipment().setHelmetDropChance(0.0f);
				zombie.getEquipment().setLeggingsDropChance(0.0f);
				zombie.getEquipment().setBootsDropChance(0.0f);
				zombie.getEquipment().setItemInHandDropChance(0.0f);
				// getArmorContents gives an array, and Arrays.asList wraps it in a fixed-size
				// list. Copying it into an ArrayList lets the held item be added.
				List<ItemStack> equipment = new ArrayList<ItemStack>(Arrays.asList(zombie.getEquipment().getArmorContents()));
				equipment.add(zombie.getEquipment().getItemInHand());
				for (ItemStack item : equipment) {
					if (item != null) {
						// Drops are matched by material only, so each drop of the same type goes,
						// whatever its amount or meta. A zombie holding an iron sword loses every
						// iron sword drop, not just its own.
						event.getDrops().removeIf(drop -> drop.getType() == item.getType());
					}
				}
			}
		}
	}
	
	/**
	 * The three early returns skip empty slots and items without meta or a display name, before
	 * anything is cast or read. Clicks in any other inventory return before setCancelled, so they
	 * behave as normal. In the three menus the click is cancelled, so items cannot be taken out.
	 */
	@EventHandler
	public void click(InventoryClickEvent event){
		if (event.getCurrentItem() == null) {
			return;
		}
		if (event.getCurrentItem().getItemMeta() == null) {
			return;
		}
		if (event.getCurrentItem().getItemMeta().getDisplayName() == null) {
			return;
		}
		// getWhoClicked returns a HumanEntity, and the cast assumes a player made the click.
		Player player = (Player) event.getWhoClicked();
		if (!event.getInventory().equals(inv) && !event.getInventory().equals(inv2) && !event.getInventory().equals(inv3)) {
			return;
		}
		event.setCancelled(true);
		if (event.getInventory().equals(inv)) {
		
		// Slots 1, 4 and 7 match where createInv places the Easy, Normal and Hard items. Moving an
		// item means changing both places.
		if (event.getSlot() == 1) {
			player.sendMessage(ChatColor.BLUE + "Difficulty Has Been Set To " + ChatColor.GREEN + "Easy");
			difficulty = 1;
			
		}else if(event.getSlot() == 4){
			player.sendMessage(ChatColor.BLUE + "Difficulty Has Been Set To " + ChatColor.YELLOW  + "Normal");
			difficulty = 2;
		}else if(event.getSlot() == 7){
			player.sendMessage(ChatColor.BLUE + "Difficulty Has Been Set To " + ChatColor.RED  + "Hard");
			difficulty = 3;
		}
		}else if (event.getInventory().equals(inv2)) {
			
			// Slots 3 and 5 match oneOrTwoPlayers. Choosing multiple players opens the picker at
			// once in place of this menu.
			if (event.getSlot() == 3) {
				player.sendMessage(ChatColor.BLUE + "Player Count Config Set to " + ChatColor.GREEN + "One Player");
				multiplayer = false;
				
			}else if(event.getSlot() == 5){
				player.sendMessage(ChatColor.BLUE + "Player Count Config Set to " + ChatColor.GREEN  + "Mulitple Players");
				multiplayer = true;
				player.openInventory(inv3);
			}
			
		}else if (event.getInventory().equals(inv3)) {
			
			// The confirmation is sent before the slot is checked. Since inv3 has nine slots, 0 to
			// 8, every head click reaches one branch. The picker is refilled each second and the
			// order may change, so the slot only chooses which field is written, while the name is
			// what /startz later looks up.
			player.sendMessage(ChatColor.BLUE + "Player " + ChatColor.GREEN + event.getCurrentItem().getItemMeta().getDisplayName() + ChatColor.BLUE + " Added To Game");
			if (event.getSlot() == 0) {
				player1 = event.getCurrentItem().getItemMeta().getDisplayName();
			}else if(event.getSlot() == 1){
				player2 = event.getCurrentItem().getItemMeta().getDisplayName();
			}else if(event.getSlot() == 2){
				player3 = event.getCurrentItem().getItemMeta().getDisplayName();
			}else if(event.getSlot() == 3){
				player4 = event.getCurrentItem().getItemMeta().getDisplayName();
			}else if(event.getSlot() == 4){
				player5 = event.getCurrentItem().getItemMeta().getDisplayName();
			}else if(event.getSlot() == 5){
				player6 = event.getCurrentItem().getItemMeta().getDisplayName();
			}else if(event.getSlot() == 6){
				player7 = event.getCurrentItem().getItemMeta().getDisplayName();
			}else if(event.getSlot() == 7){
				player8 = event.getCurrentItem().getItemMeta().getDisplayName();
			}else if(event.getSlot() == 8){
				player9 = event.getCurrentItem().getItemMeta().getDisplayName();
			}
		}
	}
	
	/**
	 * Gives joining players the same notice that onEnable broadcasts to those already online.
	 */
	@EventHandler
	public void playerJoinEvent(PlayerJoinEvent event){
		
		Player player = event.getPlayer();
		player.sendMessage(ChatColor.BLUE + "This Server is Currently Running " + ChatColor.GREEN + "ZombiePlugin. " + ChatColor.BLUE + "Use /commandsz for a list of commands");
	}
	
	/**
	 * Builds the nine-slot difficulty menu with three wool items at slots 1, 4 and 7. click
	 * matches them by slot, not by name. All three metas are taken from the first item and then
	 * given their own name and lore before being set.
	 */
	public void createInv(){
		inv = Bukkit.createInventory(null, 9, ChatColor.RED + "Difficulty Menu");
		
		//Easy
		ItemStack item = new ItemStack(Material.WOOL, 1, (short) 5);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName("Easy");
		
		List<String> lore = new ArrayList<String>();
		lore.add(ChatColor.GRAY + "Click To Change Difficulty");
		meta.setLore(lore);
		
		// Hides the item's attribute lines in its tooltip, leaving only the name and the grey
		// lore.
		meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item.setItemMeta(meta);
		inv.setItem(1, item);
		
		//Normal
		ItemStack item2 = new ItemStack(Material.WOOL, 1, (short) 1);
		ItemMeta meta2 = item.getItemMeta();
		meta2.setDisplayName("Normal");
		
		List<String> lore2 = new ArrayList<String>();
		lore2.add(ChatColor.GRAY + "Click To Change Difficulty");
		meta2.setLore(lore2);
		
		meta2.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item2.setItemMeta(meta2);
		inv.setItem(4, item2);
		
		//Hard
		ItemStack item3 = new ItemStack(Material.WOOL, 1, (short) 14);
		ItemMeta meta3 = item.getItemMeta();
		meta3.setDisplayName("Hard");
		
		List<String> lore3 = new ArrayList<String>();
		lore3.add(ChatColor.GRAY + "Click To Change Difficulty");
		meta3.setLore(lore3);
		
		meta3.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item3.setItemMeta(meta3);
		inv.setItem(7, item3);
	}

	/**
	 * Builds the nine-slot mode menu. Only slots 3 and 5 are filled, and click reacts to those
	 * two.
	 */
	public void oneOrTwoPlayers(){
		inv2 = Bukkit.createInventory(null, 9, ChatColor.RED + "Single Player or Multiplayer?");
		
		ItemStack item = new ItemStack(Material.MINECART);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName("One Player");
		item.setItemMeta(meta);
		inv2.setItem(3, item);
		
		ItemStack item2 = new ItemStack(Material.STORAGE_MINECART);
		// The second item's meta is taken from the first minecart, renamed and then set on the
		// storage minecart.
		ItemMeta meta2 = item.getItemMeta();
		meta2.setDisplayName("Multiple Players");
		
		item2.setItemMeta(meta2);
		
		inv2.setItem(5, item2);
	}
	
	
	/**
	 * Creates the Select Players menu and starts its refresh task. The task id is not kept, so
	 * /stopz and /startz, which cancel only waveTask, leave it running.
	 */
	public void playerSelection(){
		inv3 = Bukkit.createInventory(null, 9, ChatColor.RED + "Select Players");
		
		// Rebuilds the picker every 20 ticks (one second). It is emptied, then online player i
		// fills slot i with a head named after that player, for as many players as it has slots.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){
			@Override
			public void run() {
				// The array and the count are read from two separate calls. The loop is bounded by
				// both the count and the nine slots, so at most nine players get a head and any
				// further players are left out.
				Object[] players = Bukkit.getServer().getOnlinePlayers().toArray();
				int playerAmount = Bukkit.getServer().getOnlinePlayers().size();
				
				
				inv3.clear();
				for (int i = 0; i < playerAmount && i < inv3.getSize(); i++) {
					
					
					// toArray returns Object[], so each entry is cast back to Player.
					Player onlinePlayer = (Player) players[i];
					ItemStack item = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
					ItemMeta meta = item.getItemMeta();
					// The head is named after the player's display name. click copies this name
					// into a player slot field, and /startz passes it to getPlayer.
					meta.setDisplayName(onlinePlayer.getDisplayName());
					item.setItemMeta(meta);
					inv3.setItem(i, item);
					
					
				}
			}
		}, 0, 20);
		
		
		
		
	}
	
}
