// Stand-in for the Bukkit API: what the plug-in asks of the server that hosts it.
package org.bukkit;

import java.io.File;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public interface Server {
	ConsoleCommandSender getConsoleSender();

	PluginManager getPluginManager();

	/** The online player of that name, or null. */
	Player getPlayer(String name);

	/** Sends the message to every online player and returns how many got it. */
	int broadcastMessage(String message);

	/** The folder the server runs in. */
	File getWorldContainer();
}
