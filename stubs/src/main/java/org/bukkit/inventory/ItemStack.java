// Stand-in for the server API's ItemStack, not the real API: its meta goes in and out as copies.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private final int amount;
	private final short data;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	public ItemStack(Material type, int amount, short data) {
		this.type = type;
		this.amount = amount;
		this.data = data;
	}

	public Material getType() {
		return type;
	}

	public ItemMeta getItemMeta() {
		return meta == null ? new ItemMeta() : meta.clone();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
		return true;
	}

	/** The display name where one is set, else the material with its data value and amount. */
	@Override
	public String toString() {
		return meta != null && meta.getDisplayName() != null ? meta.getDisplayName() : type + (data == 0 ? "" : ":" + data) + (amount == 1 ? "" : " x" + amount);
	}
}
