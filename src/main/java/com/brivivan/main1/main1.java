/*
 * Plugin entry point: on enable it registers itself as a join listener, logs a start message to
 * the console, binds chatclear and clearplayer to their executors, and writes the default
 * configuration if none exists. On each join it optionally greets the player with two configured
 * lines carrying the plugin version, and on disable it logs a stop message.
 */
package com.brivivan.main1;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class main1 extends JavaPlugin implements Listener {
	ConsoleCommandSender cs = Bukkit.getServer().getConsoleSender();
	PluginManager pm = Bukkit.getServer().getPluginManager();
	FileConfiguration c = this.getConfig();

	public void onEnable() {	
		pm.registerEvents(this, this);
		cs.sendMessage(c.getString("StartMessage").replace('&', '§'));
		getCommand("chatclear").setExecutor(new command(this));
		getCommand("clearplayer").setExecutor(new playerclear(this));
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
	}
	
	public void onDisable() {
		cs.sendMessage(getConfig().getString("StopMessage").replace('&', '§'));
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		// The flag is read on every join, so a config reload changes the behaviour without a
		// restart.
		if(getConfig().getBoolean("JoinDescription.Enable"))
		{
			e.getPlayer().sendMessage(getConfig().getString("DescriptionMessage").replace("%version%", this.getDescription().getVersion()).replace('&', '§'));
			e.getPlayer().sendMessage(getConfig().getString("DescriptionMessage2").replace("%version%", this.getDescription().getVersion()).replace('&', '§'));
		}
	}
	
}
