// Stand-in for the Bukkit API (stubs/bukkit): only what the Telvivik plug-in calls, not the real library.
package org.bukkit.plugin.java;

import java.io.File;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private static final Map<Class<?>, JavaPlugin> loaded = new HashMap<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private File dataFolder;
	private URLClassLoader loader;
	private FileConfiguration config;

	/** Called by PluginManager.loadPlugin before onEnable. */
	public final void init(File dataFolder, URLClassLoader loader, Map<String, Map<String, Object>> commandSection) {
		this.dataFolder = dataFolder;
		this.loader = loader;
		if (commandSection != null) {
			for (Map.Entry<String, Map<String, Object>> command : commandSection.entrySet()) {
				commands.put(command.getKey().toLowerCase(), new PluginCommand(command.getKey(), String.valueOf(command.getValue().get("usage"))));
			}
		}
		loaded.put(getClass(), this);
	}

	public void onEnable() {
	}

	public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
		// A class that no init() call has registered gives null in this stub, unlike Bukkit, which
		// throws an exception instead of returning null.
		return clazz.cast(loaded.get(clazz));
	}

	/** <data folder>/config.yml, with the config.yml of the plug-in's own jar as defaults. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration(new File(dataFolder, "config.yml"), loader.findResource("config.yml"));
		}
		return config;
	}

	public void saveConfig() {
		getConfig().save();
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	@Override
	public File getDataFolder() {
		return dataFolder;
	}
}
