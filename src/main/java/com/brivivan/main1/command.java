/*
 * Handles the chatclear command: with no argument it shows a usage line, and with one argument it
 * runs clear, help, info or reload, matched without regard to case. Each branch first checks a
 * permission whose node name is read from the Commands section of the plugin configuration. On
 * refusal it sends ChatClear.DenyMessage with %permission% and %prefix% filled in. Clear floods
 * every online player's chat with blank lines and announces who did it; help and info print fixed
 * text framed by the plugin version; reload rereads the configuration file before replying. Other
 * words or argument counts send nothing.
 */
package com.brivivan.main1;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class command implements CommandExecutor{
/**
 * Owning plugin, used for its configuration and for the version in its plugin.yml description.
 */
private main1 plugin;
	public command(main1 plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Null when the command comes from the console or another non-player sender; later
		// branches use it to pick a display name and to skip the sound.
		final Player p = sender instanceof Player ? (Player) sender : null;
		if(args.length == 0) {
			if(sender.hasPermission(plugin.getConfig().getString("Commands.chatclear"))) {
			// Every '&' in Usage becomes '§' before the prefix is inserted, so the prefix goes
			// through translateAlternateColorCodes instead, which converts only an '&' followed by
			// a valid color or format code; a prefix such as "Salt & Pepper" keeps its ampersand.
			sender.sendMessage(plugin.getConfig().getString("Usage").replace('&', '§').replace("%prefix%", ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("ChatClear.prefix"))));
			}
			else {
				// Placeholders are filled before the '&' conversion, so codes written in the
				// permission node or prefix are converted along with the message.
				sender.sendMessage(plugin.getConfig().getString("ChatClear.DenyMessage").replace("%permission%", plugin.getConfig().getString("Commands.chatclear")).replace("%prefix%", plugin.getConfig().getString("ChatClear.prefix")).replace('&', '§'));
			}
		}
		// The subcommand checks below are separate ifs, not an else chain, but at most one of them
		// can match a given word.
		if(args.length == 1) {
			if(args[0].equalsIgnoreCase("clear")) {
				String clear = plugin.getConfig().getString("Commands.clear");
				if(sender.hasPermission(clear))
				{
					// The line count is reread from the config on each pass; zero or a negative
					// value sends no blank lines.
					for(int i=0;i<plugin.getConfig().getInt("ChatClear.ClearLines");i++)
					{
						// Broadcasts an empty line to all online players; the replace on an empty
						// string leaves it empty.
						Bukkit.broadcastMessage("".replace('&', '§'));
					}
					
					String prefix = plugin.getConfig().getString("ChatClear.prefix");
			    	// %prefix% is substituted before '&' becomes '§' so the prefix's own codes are
			    	// converted, while %cleaner% goes in afterwards so an '&' in a display name
			    	// stays literal.
			    	Bukkit.broadcastMessage(plugin.getConfig().getString("ChatClear.ClearMessage").replace("%prefix%", prefix).replace('&', '§').replace("%cleaner%", p != null ? p.getDisplayName() : sender.getName()));
			    	sender.sendMessage(plugin.getConfig().getString("ChatClear.SenderMessage").replace("%prefix%", prefix).replace('&', '§').replace("%cleaner%", p != null ? p.getDisplayName() : sender.getName()));
			    	// Console senders hear nothing; Sound.valueOf throws IllegalArgumentException
			    	// when ChatClear.Sound names no Sound constant, after both messages have
			    	// already been sent.
			    	if(p != null) p.playSound(p.getLocation(), Sound.valueOf(plugin.getConfig().getString("ChatClear.Sound")), 1, 1);
			    }
				else
				{
					String prefix = plugin.getConfig().getString("ChatClear.prefix").replace('&', '§');
					// Here the message is translated first, and the prefix, already converted by
					// its own replace, is inserted afterwards; the permission node goes in
					// untranslated.
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("ChatClear.DenyMessage")).replace("%permission%", clear).replace("%prefix%", prefix));
				}
			}
			if(args[0].equalsIgnoreCase("help")) {
				String help = plugin.getConfig().getString("Commands.help");
				if(sender.hasPermission(help)) {
					sender.sendMessage("§7§m-§8§m-§8§m-§7§m-§8§m-§7§m-§8§m-§7§m-§8§m-§7§m-§8§m-§7  §4ChatClearPro §e- §av" + plugin.getDescription().getVersion() + " §7§m-§8§m-§8§m-§7§m-§8§m-§7§m-§8§m-§7§m-§8§m-§7§m-§8§m-§7");
					sender.sendMessage("");
					sender.sendMessage("§a§c/chatclear help §7- §aShow the custom commands");
					sender.sendMessage("§a§c/chatclear info §7- §aShow the custom plugin infos");
					sender.sendMessage("§a§c/chatclear clear §7- §aThe global chat cleaner command");
					sender.sendMessage("§a§c/chatclear reload §7- §aPlugin reloader command");
					sender.sendMessage("");
					sender.sendMessage("§7§m-§8§m-§8§m-§7§m-§8§m-§7§m-§8§m-§7§m-§8§m-§7§m-§8§m-§7  §4ChatClearPro §e- §av" + plugin.getDescription().getVersion() + " §7§m-§8§m-§8§m-§7§m-§8§m-§7§m-§8§m-§7§m-§8§m-§7§m-§8§m-§7");
				}
				else
				{
					String prefix = plugin.getConfig().getString("ChatClear.prefix").replace('&', '§');
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("ChatClear.DenyMessage")).replace("%permission%", help).replace("%prefix%", prefix));
				}
			}
			if(args[0].equalsIgnoreCase("info")) {
				String info = plugin.getConfig().getString("Commands.info");
				if(sender.hasPermission(info)) {
					String prefix = plugin.getConfig().getString("ChatClear.prefix");
					sender.sendMessage("§7§m-§8§m-§8§m-§7§m-§8§m-§7§m-§8§m-§7§m-§8§m-§7§m-§8§m-§7  §4ChatClearPro §e- §av" + plugin.getDescription().getVersion() + " §7§m-§8§m-§8§m-§7§m-§8§m-§7§m-§8§m-§7§m-§8§m-§7§m-§8§m-§7");
					sender.sendMessage("");
					// The raw prefix is concatenated and the whole line translated, so '&' codes
					// in the prefix take effect.
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&' , prefix + "Plugin developer: §aPluginAuthor"));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&' , prefix + "Your current version: §a" + plugin.getDescription().getVersion()));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&' , prefix + "My server: §amc.server.example"));
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&' , prefix + "My plugins: §ahttp://plugins.example"));
					sender.sendMessage("");
					sender.sendMessage("§7§m-§8§m-§8§m-§7§m-§8§m-§7§m-§8§m-§7§m-§8§m-§7§m-§8§m-§7  §4ChatClearPro §e- §av" + plugin.getDescription().getVersion() + " §7§m-§8§m-§8§m-§7§m-§8§m-§7§m-§8§m-§7§m-§8§m-§7§m-§8§m-§7");
				}
				else
				{
					String prefix = plugin.getConfig().getString("ChatClear.prefix").replace('&', '§');
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("ChatClear.DenyMessage")).replace("%permission%", info).replace("%prefix%", prefix));
				}
			}
			if(args[0].equalsIgnoreCase("reload")) {
				String reload = plugin.getConfig().getString("Commands.reload");
				if(sender.hasPermission(reload)) {
					// Reloading first means the prefix and ReloadMessage read next come from the
					// freshly loaded file rather than the previous one.
					plugin.reloadConfig();
					String prefix = plugin.getConfig().getString("ChatClear.prefix").replace('&', '§');
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("ChatClear.ReloadMessage")).replace("%prefix%", prefix).replace('&', '§'));
				}
				else
				{
					String prefix = plugin.getConfig().getString("ChatClear.prefix").replace('&', '§');
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("ChatClear.DenyMessage")).replace("%permission%", reload).replace("%prefix%", prefix));
				}
			}
		}
		// Always returns true, so Bukkit never falls back to the plugin.yml usage text, even for
		// unknown subcommands or extra arguments.
		return true;
	}	
}
