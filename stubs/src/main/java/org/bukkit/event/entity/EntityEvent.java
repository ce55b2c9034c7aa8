// Stand-in for the server API's EntityEvent, not the real API: an event about one mob.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

public class EntityEvent {

	private final LivingEntity entity;

	public EntityEvent(LivingEntity entity) {
		this.entity = entity;
	}

	public LivingEntity getEntity() {
		return entity;
	}
}
