// Bukkit API stand-in.
package org.bukkit.event.entity;

public interface EntityDamageEvent {
	DamageCause getCause();
	enum DamageCause { FALL }
}
