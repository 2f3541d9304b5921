// Stand-in for the Bukkit API (stubs/bukkit): only what the Telvivik plug-in calls, not the real library.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A YAML file read and written through snakeyaml, with the values of a defaults file behind it. */
public class FileConfiguration extends ConfigurationSection {
	private final File file;
	private final Map<String, Object> defaultValues;
	private boolean copyDefaults;

	public FileConfiguration(File file, URL defaults) {
		this(file, read(file.exists() ? file.toURI().toString() : null), read(defaults == null ? null : defaults.toString()));
	}

	private FileConfiguration(File file, Map<String, Object> values, Map<String, Object> defaultValues) {
		super(values, new ConfigurationSection(defaultValues, null));
		this.file = file;
		this.defaultValues = defaultValues;
	}

	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
		return this;
	}

	/** Writes the file, first adding the default values it lacks when copyDefaults is set. */
	public void save() {
		// Unlike Bukkit's save(File), which throws IOException, this save takes no file and only
		// prints a failed write.
		if (copyDefaults) {
			copyMissing(defaultValues, map);
		}
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(map, out);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@SuppressWarnings("unchecked")
	private static void copyMissing(Map<String, Object> from, Map<String, Object> to) {
		for (Map.Entry<String, Object> entry : from.entrySet()) {
			Object own = to.putIfAbsent(entry.getKey(), entry.getValue());
			if (own instanceof Map && entry.getValue() instanceof Map) {
				copyMissing((Map<String, Object>) entry.getValue(), (Map<String, Object>) own);
			}
		}
	}

	private static Map<String, Object> read(String url) {
		if (url == null) {
			return new LinkedHashMap<>();
		}
		try (InputStream in = new URL(url).openStream()) {
			return withStringKeys(new Yaml().load(in));
		} catch (IOException e) {
			e.printStackTrace();
			return new LinkedHashMap<>();
		}
	}

	private static Map<String, Object> withStringKeys(Object loaded) {
		Map<String, Object> map = new LinkedHashMap<>();
		if (loaded instanceof Map) {
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) loaded).entrySet()) {
				Object value = entry.getValue();
				map.put(String.valueOf(entry.getKey()), value instanceof Map ? withStringKeys(value) : value);
			}
		}
		return map;
	}
}
