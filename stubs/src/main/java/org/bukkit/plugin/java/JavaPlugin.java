/* Stand-in for the Bukkit API (see README.md): only the members GlobalBox calls. */
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public Logger getLogger() {
		return Logger.getLogger(getClass().getName());
	}

	public PluginCommand getCommand(String name) {
		return getServer().getPluginCommand(name);
	}
}
