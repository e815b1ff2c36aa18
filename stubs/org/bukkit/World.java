// Bukkit API stand-in.
package org.bukkit;

public interface World {
	String getName();
	boolean createExplosion(Location location, float power, boolean setFire);
}
