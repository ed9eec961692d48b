package de.syrarel.globalbox.commands;

import de.syrarel.globalbox.InventoryMenu;
import de.syrarel.globalbox.listener.InventoryActionListener;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Gives a log of an Inventory
 * Has to be called with the Number of Inventory and the Amount of Lines
 * 
 * Prints only the last <A> lines of the Log
 * 
 * Usage: /gblog <N> [lines]
 * 
 * N = NumberOfInventory
 * A = Amount of lines to print
 * 
 * @version 0.3
 * 
 */
public class CommandGBLog implements CommandExecutor {
	
	@Override
	public synchronized boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player)sender;
			if (p.hasPermission("GlobalBox.gblog")) {
				if(args.length == 1) {
					// A non-numeric single argument falls through to the usage below.
					if(args[0].matches("0*[0-9]{1,9}")) {	
						int number = Integer.parseInt(args[0]);						
						if(number <= InventoryMenu.globalInventories.length && number > 0) {
							String[] logMsgs = InventoryActionListener.getLog(number);
								
							p.sendMessage(ChatColor.GREEN + "Log for #" + number);
							
							// Starts at the last line and counts down, stopping at the first line.
							for(int i=logMsgs.length-1; i >= 0 && i > logMsgs.length-1-10; i--) { //Läuft höchstens 10 mal
								String s = "";
								if(logMsgs[i].startsWith("-->")) {
									s += ChatColor.AQUA +logMsgs[i];
								} else {
									s += ChatColor.GREEN +logMsgs[i];
								}
								p.sendMessage(s);
							}
									
							return true;
						} else {
							p.sendMessage(ChatColor.GREEN + "This inventory does not exist. Try something between 1 and " + InventoryMenu.globalInventories.length);
							return true;
						}	
					}
				} else if(args.length == 2 && args[0].matches("0*[0-9]{1,9}") && args[1].matches("0*[0-9]{1,9}")) {
					int number = Integer.parseInt(args[0]);
					int lineCount = Integer.parseInt(args[1]);
						
					if(number <= InventoryMenu.globalInventories.length && number > 0) {
						String[] logMsgs = InventoryActionListener.getLog(number);
						
						p.sendMessage(ChatColor.GREEN + "Log for #" + number);
							
						// If the log is shorter than the requested count, the count is capped to
						// the whole log length.
						if(logMsgs.length - lineCount < 0) {
							lineCount = logMsgs.length;
						}
							
						//Gibt die letzen lineCount Lines aus
						for(int i=logMsgs.length-1; i > logMsgs.length-1-lineCount; i--) { //Läuft höchstens lineCount mal
							String s = "";
							if(logMsgs[i].startsWith("-->")) {
								s += ChatColor.AQUA +logMsgs[i];
							} else {
								s += ChatColor.GREEN +logMsgs[i];
							}
							p.sendMessage(s);
						}
						return true;
					} else {
						p.sendMessage(ChatColor.GREEN + "This inventory does not exist. Try something between 1 and " + InventoryMenu.globalInventories.length);
						return true;
					}
				}
				// Any other arguments return false, so Bukkit shows usage.
				return false;
			} else {	
				p.sendMessage(ChatColor.GREEN + "You don't have permissions to do this");
				return true;
			}
		}
		sender.sendMessage("Must be executed by a Player");
		return true;
	}
}
