package de.syrarel.globalbox.commands;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Removes a chest from an inventory
 * 
 * @version 0.3
 * 
 *
 */
public class CommandGBRemove implements CommandExecutor {

	/**
	 * Players waiting to click a chest to unbind; removing a bind takes the player off again.
	 */
	public static ArrayList<Player> removeBinds = new ArrayList<Player>();

	@Override
	public synchronized boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player)sender;
			if (p.hasPermission("GlobalBox.gbremove")) {
				// The permission is checked only here, when the player is queued.
				removeBinds.add(p);
				p.sendMessage(ChatColor.GREEN + "Click a chest to remove the bind");

				return true;
			} else {	
				p.sendMessage(ChatColor.GREEN + "You don't have permissions to do this");
				return true;
			}
		} else
			sender.sendMessage("Must be executed by a Player");
		return true;
	}
}
