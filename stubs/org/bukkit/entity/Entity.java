// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.entity.EntityDamageEvent;

public interface Entity {
	EntityDamageEvent getLastDamageCause();
	World getWorld();
	Location getLocation();
	float getFallDistance();
}
