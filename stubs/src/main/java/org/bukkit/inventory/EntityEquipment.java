// Stand-in for the server API's EntityEquipment, not the real API: what a mob or player wears and holds.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EntityEquipment {

	// Hand, helmet, chestplate, leggings and boots; a chance nobody set is a mob's usual 0.085.
	private final ItemStack[] items = new ItemStack[5];
	private final float[] dropChances = {0.085f, 0.085f, 0.085f, 0.085f, 0.085f};

	public ItemStack getItemInHand() {
		return items[0];
	}

	/** Helmet, chestplate, leggings and boots; null where nothing is worn. */
	public ItemStack[] getArmorContents() {
		return Arrays.copyOfRange(items, 1, 5);
	}

	public void setItemInHand(ItemStack item) {
		items[0] = item;
	}

	public void setHelmet(ItemStack item) {
		items[1] = item;
	}

	public void setChestplate(ItemStack item) {
		items[2] = item;
	}

	public void setLeggings(ItemStack item) {
		items[3] = item;
	}

	public void setBoots(ItemStack item) {
		items[4] = item;
	}

	public void setItemInHandDropChance(float chance) {
		dropChances[0] = chance;
	}

	public void setHelmetDropChance(float chance) {
		dropChances[1] = chance;
	}

	public void setChestplateDropChance(float chance) {
		dropChances[2] = chance;
	}

	public void setLeggingsDropChance(float chance) {
		dropChances[3] = chance;
	}

	public void setBootsDropChance(float chance) {
		dropChances[4] = chance;
	}

	/** The items whose drop chance is still above 0. */
	public List<ItemStack> getDrops() {
		List<ItemStack> drops = new ArrayList<ItemStack>();
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null && dropChances[i] > 0) {
				drops.add(items[i]);
			}
		}
		return drops;
	}

	/** The items held and worn, hand first, then helmet down to boots. */
	@Override
	public String toString() {
		List<ItemStack> worn = new ArrayList<ItemStack>();
		for (ItemStack item : items) {
			if (item != null) {
				worn.add(item);
			}
		}
		return worn.toString();
	}
}
