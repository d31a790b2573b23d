/*
 * Handles clearplayer, which blanks one named player's chat. With no argument it shows the
 * configured usage line. With one name it checks the permission node held in Commands.otherclear
 * and looks the player up among online players. It then sends only that player the configured
 * number of empty lines and a notice, and confirms to the sender. Refusal and unknown names each
 * get their own configured message.
 */
package com.brivivan.main1;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class playerclear implements CommandExecutor
{
	private main1 plugin;
	public playerclear(main1 plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
	if(args.length == 0)
	{
		String prefix = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("ChatClear.prefix"));
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Usage")).replace("%prefix%", prefix));
	}
	if(args.length == 1)
	{
		if(sender.hasPermission(plugin.getConfig().getString("Commands.otherclear")))
		{
			// Players who are not online are not found; the lookup returns null and NotFoundPlayer
			// is sent with no placeholders filled.
			if(plugin.getServer().getPlayer(args[0]) != null)
			{
				final Player target = plugin.getServer().getPlayer(args[0]);
				for(int i=0;i<plugin.getConfig().getInt("ChatClear.ClearLines");i++)
					target.sendMessage("".replace('&', '§'));
				// Names are substituted before translation, so '&' codes inside a player or sender
				// name are converted here, unlike the operator message below, where names go in
				// afterwards.
				target.sendMessage(ChatColor.translateAlternateColorCodes('&',
						plugin.getConfig().getString("ChatClear.OtherClearPlayerMessage")
								.replace("%player%", target.getName()).replace("%operator%", sender.getName())));
				sender.sendMessage(
						ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("ChatClear.OtherClearOperatorMessage"))
								.replace("%player%", target.getName()).replace("%operator%", sender.getName()));
				return true;
			}
			else
			{
				sender.sendMessage(
						ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("ChatClear.NotFoundPlayer")));
			}
		}
		else
		{
			String prefix = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("ChatClear.prefix").replace('&', '§'));
			String clear = plugin.getConfig().getString("Commands.otherclear");
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("ChatClear.DenyMessage")).replace("%permission%", clear).replace("%prefix%", prefix));
		}
	}
	// Reached for the usage, refused and unknown-player cases; two or more arguments send nothing
	// and also end here.
	return true;
	}
}
