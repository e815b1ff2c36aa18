/*
 * Drives one creeper fall death through a real KamikazeCreepers plugin, with Mockito deep-stub
 * mocks for the server and the event, and checks what it did to the event, location and world.
 * Each call to die makes a fresh plugin over the same data folder, so the next call reads
 * config.yml as saved or edited.
 */
package no.fenrito.kc;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import java.io.File;
import java.nio.file.*;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.*;
import org.junit.Test;

public class KamikazeCreepersTest {
	
	static EntityDeathEvent die(File dataFolder, String world, float fallDistance) {
		KamikazeCreepers plugin = new KamikazeCreepers();
		// Deep stubs return the same mock for repeated identical calls, so getPluginManager() here
		// and in the plugin are one mock that verify can check.
		Server server = mock(Server.class, RETURNS_DEEP_STUBS);
		plugin.init(server, dataFolder);
		plugin.onEnable();
		verify(server.getPluginManager()).registerEvents(plugin, plugin);
		EntityDeathEvent event = mock(EntityDeathEvent.class, RETURNS_DEEP_STUBS);
		Entity entity = event.getEntity();
		when(event.getEntityType()).thenReturn(EntityType.CREEPER);
		when(entity.getWorld().getName()).thenReturn(world);
		when(entity.getFallDistance()).thenReturn(fallDistance);
		when(entity.getLastDamageCause().getCause()).thenReturn(EntityDamageEvent.DamageCause.FALL);
		plugin.onEntityDeath(event);
		return event;
	}
	
	@Test
	public void creeperKilledByFallExplodes() throws Exception {
		File dataFolder = Files.createTempDirectory("kc").toFile();
		Path config = dataFolder.toPath().resolve("config.yml");
		EntityDeathEvent event = die(dataFolder, "world", 40);
		// The first run must save default settings, with safe_world listed just before ratio: 1.0.
		assertTrue(Files.readString(config).contains("- safe_world\nratio: 1.0"));
		verify(event).setDroppedExp(0);
		Entity entity = event.getEntity();
		verify(entity.getLocation()).setY(1);
		// At ratio 1.0 a fall of 40 must give power 2, and at ratio 2 it must give 4.
		verify(entity.getWorld()).createExplosion(entity.getLocation(), 2, false);
		Files.writeString(config, "ratio: 2");
		verify(die(dataFolder, "world", 40).getEntity().getWorld()).createExplosion(any(), eq(4f), eq(false));
		// The rewritten file no longer lists safe_world, yet that world must still get no
		// explosion.
		verify(die(dataFolder, "safe_world", 40).getEntity().getWorld(), never()).createExplosion(any(), anyFloat(), anyBoolean());
	}
	
	// The README's example: prints the world's calls.
	public static void main(String[] args) {
		// Arguments: data folder, world name, fall distance.
		World world = die(new File(args[0]), args[1], Float.parseFloat(args[2])).getEntity().getWorld();
		System.out.println(mockingDetails(world).getInvocations());
	}
}
