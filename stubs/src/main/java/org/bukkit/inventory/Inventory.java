// Stand-in for the server API's Inventory, not the real API: a titled menu of numbered slots.
package org.bukkit.inventory;

import java.util.Arrays;

import net.md_5.bungee.api.ChatColor;

public class Inventory {

	private final String title;
	private final ItemStack[] slots;

	public Inventory(int size, String title) {
		this.title = title;
		this.slots = new ItemStack[size];
	}

	public int getSize() {
		return slots.length;
	}

	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	public void setItem(int slot, ItemStack item) {
		slots[slot] = item;
	}

	public void clear() {
		Arrays.fill(slots, null);
	}

	/** The title and each filled slot with its number and name. */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(ChatColor.stripColor(title) + ":");
		String separator = " ";
		for (int slot = 0; slot < slots.length; slot++) {
			if (slots[slot] != null) {
				text.append(separator).append(slot).append(" ").append(ChatColor.stripColor(slots[slot].toString()));
				separator = ", ";
			}
		}
		return text.toString();
	}
}
