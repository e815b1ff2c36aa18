// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.logging.Logger;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Server;

public class JavaPlugin {
	
	private Server server;
	private File dataFolder, configFile;
	private YamlConfiguration config;
	
	public void init(Server server, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
		configFile = new File(dataFolder, "config.yml");
		// Unlike Bukkit, the config is loaded at once and gets no defaults from a bundled
		// config.yml.
		config = configFile.isFile() ? YamlConfiguration.loadConfiguration(configFile) : new YamlConfiguration();
	}
	
	public Server getServer() { return server; }
	public File getDataFolder() { return dataFolder; }
	public YamlConfiguration getConfig() { return config; }
	public Logger getLogger() { return Logger.getLogger(getClass().getName()); }
	public void onEnable() {}
	
	public void saveConfig() {
		dataFolder.mkdirs();
		try {
			config.save(configFile);
		} catch (IOException e) {
			getLogger().severe("Could not save " + e);
		}
	}
}
