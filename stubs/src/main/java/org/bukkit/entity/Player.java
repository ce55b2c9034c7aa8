// Stand-in for the server API's Player, not the real API: keeps every message it is sent.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends HumanEntity implements CommandSender {

	public final List<String> messages = new ArrayList<String>();

	public Player(String name, Location location) {
		super(name, location);
	}

	public String getDisplayName() {
		return getName();
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		Bukkit.getServer().log.accept("[" + getName() + "] " + ChatColor.stripColor(message));
	}
}
