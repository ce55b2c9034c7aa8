// Stand-in for the server API's HumanEntity, not the real API: a named entity that can have a menu open.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.inventory.Inventory;

public class HumanEntity extends LivingEntity {

	private final String name;
	private Inventory openInventory;

	public HumanEntity(String name, Location location) {
		super(null, location);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		Bukkit.getServer().log.accept("[" + name + "] menu " + inventory);
	}
}
