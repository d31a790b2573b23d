// Stand-in for the Bukkit API: whoever gets messages and types commands.
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String node);

	String getName();

	Server getServer();
}
