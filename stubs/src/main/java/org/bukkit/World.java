// Stand-in for the server API's World, not the real API: its time and its living mobs.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Zombie;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class World {

	private long time;
	private final List<LivingEntity> livingEntities = new ArrayList<LivingEntity>();

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public List<LivingEntity> getLivingEntities() {
		return livingEntities;
	}

	/** Spawns a Zombie for ZOMBIE, else a plain living mob, at a copy of the location. */
	public Entity spawnEntity(Location location, EntityType type) {
		LivingEntity mob = type == EntityType.ZOMBIE ? new Zombie(location.clone()) : new LivingEntity(type, location.clone());
		livingEntities.add(mob);
		Bukkit.getServer().getPluginManager().callEvent(new CreatureSpawnEvent(mob));
		return mob;
	}

	/**
	 * The mob dies and is removed; returns what it drops. As on a server, the drops are decided
	 * before the death event, which may take items out of them.
	 */
	public List<ItemStack> kill(LivingEntity mob) {
		List<ItemStack> drops = mob.getEquipment().getDrops();
		Bukkit.getServer().getPluginManager().callEvent(new EntityDeathEvent(mob, drops));
		livingEntities.remove(mob);
		return drops;
	}
}
