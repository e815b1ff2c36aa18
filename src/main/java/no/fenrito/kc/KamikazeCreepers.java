/*
 * Makes a creeper that dies from fall damage explode, with power scaled by its fall distance and a
 * configured ratio, except in listed worlds. onEnable registers the listener, writes missing
 * defaults, and caches the world list and ratio in fields that the death handler reads. The config
 * is saved only if a default was written or the file was absent.
 */
package no.fenrito.kc;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class KamikazeCreepers extends JavaPlugin implements Listener {
	
	private static final String CONFIG_HEADER = "<KamikazeCreepers by ExampleAuthor>\ndisabled_worlds: Worlds where the plugin shouldn't interfere.\nratio: The ratio of the size of the explosion. 1 is normal.";
	
	private final ArrayList<String> disabledWorlds = new ArrayList<String>();
	private float ratio;
	
	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
		
		boolean save = false;
		// A missing file forces a save so the defaults reach disk.
		if (!new File(this.getDataFolder(), "config.yml").isFile())
			save = true;
		
		// Default values
		if (!getConfig().isList("disabled_worlds")) {
			final ArrayList<String> defaultDisabledWorlds = new ArrayList<String>();
			defaultDisabledWorlds.add("safe_world");
			getConfig().set("disabled_worlds", defaultDisabledWorlds);
			save = true;
		}
		// A non-numeric ratio becomes 1, and a negative one is clamped to 0.
		if (!(getConfig().get("ratio") instanceof Number)) {
			getConfig().set("ratio", 1d);
			save = true;
		} else if (getConfig().getDouble("ratio") < 0) {
			getConfig().set("ratio", 0d);
			save = true;
		}
		
		// Read values
		disabledWorlds.addAll(getConfig().getStringList("disabled_worlds"));
		ratio = (float) getConfig().getDouble("ratio");
		
		if (getConfig().options().header() == null)
			getConfig().options().header(CONFIG_HEADER);
		
		if (save)
			saveConfig();
		
		// The warning does not cap the ratio.
		if (ratio >= 50)
			getLogger().warning("Blast ratio is over 50! (" + ratio + ")");
	}
	
	@EventHandler(priority = EventPriority.HIGH)
	public void onEntityDeath(EntityDeathEvent event) {
		if (event.getEntityType() != EntityType.CREEPER)
			return;
		final Entity entity = event.getEntity();
		final EntityDamageEvent lastDamage = entity.getLastDamageCause();
		if (lastDamage == null)
			return;
		if (lastDamage.getCause() != EntityDamageEvent.DamageCause.FALL || disabledWorlds.contains(entity.getWorld().getName()))
			return;
		
		// The exploding creeper drops no items or experience.
		event.getDrops().clear();
		event.setDroppedExp(0);
		final Location location = entity.getLocation();
		location.setY(location.getY() + 1);
		// Power is fall distance divided by 20 times ratio: a 30-block fall at ratio 1 gives 1.5.
		// The false argument means the blast sets no fire.
		entity.getWorld().createExplosion(location, entity.getFallDistance() / 20 * ratio, false);
	}
}
