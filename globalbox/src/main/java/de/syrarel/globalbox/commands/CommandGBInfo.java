/*
 * Answers any sender, player or not, with the plugin version and a list of command names, and
 * always returns true.
 */
package de.syrarel.globalbox.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Shows some information of the plugin
 * 
 * @version 0.3
 * 
 */

public class CommandGBInfo implements CommandExecutor {


	@Override
    public synchronized boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		sender.sendMessage(ChatColor.GREEN + "GlobalBox v0.3");
		sender.sendMessage(ChatColor.GREEN + "Commands: /gbinfo, /gb, /gbbind, /gbremove, /gbobserve, /gbo");

		return true;
    } 
}
