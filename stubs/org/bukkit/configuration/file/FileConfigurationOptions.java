// Stand-in for the Bukkit API: how settings are saved. Nothing here saves settings, so the
// flag changes nothing.
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
	public FileConfigurationOptions copyDefaults(boolean value) {
		return this;
	}
}
