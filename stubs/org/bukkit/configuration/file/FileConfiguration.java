// Stand-in for the Bukkit API: settings read as YAML. A dotted path walks into sections, and a
// value that is missing comes from the defaults.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<?, ?> values;
	private final FileConfiguration defaults;

	/** Reads the YAML in; none when in is null. */
	public FileConfiguration(InputStream in, FileConfiguration defaults) {
		Map<?, ?> read = in == null ? null : new Yaml().load(in);
		this.values = read == null ? Map.of() : read;
		this.defaults = defaults;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		return get(path) instanceof Number number ? number.intValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public FileConfigurationOptions options() {
		return new FileConfigurationOptions();
	}

	private Object get(String path) {
		Object value = values;
		for (String key : path.split("\\."))
			value = value instanceof Map<?, ?> section ? section.get(key) : null;
		return value == null && defaults != null ? defaults.get(path) : value;
	}
}
