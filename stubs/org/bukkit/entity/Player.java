// Stand-in for the Bukkit API: an online player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
	String getDisplayName();

	Location getLocation();

	void playSound(Location location, Sound sound, float volume, float pitch);
}
