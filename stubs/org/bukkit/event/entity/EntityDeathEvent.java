// Bukkit API stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

public interface EntityDeathEvent {
	EntityType getEntityType();
	/**
	 * Bukkit returns LivingEntity.
	 */
	Entity getEntity();
	java.util.List<?> getDrops();
	void setDroppedExp(int exp);
}
