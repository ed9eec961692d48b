/*
 * Handles /gbpw for players with GlobalBox.gbpw. "set <n> <password> [true]" stores stringToSHA of
 * the password through InventoryPasswordIO.writePwd, and "remove <n>" writes "-" for that
 * inventory instead. Both check n against 1 to the inventory count. A fourth argument of true on
 * set first closes the inventory for everyone viewing it. With no arguments, it prints both usage
 * lines itself.
 */
package de.syrarel.globalbox.commands;

import de.syrarel.globalbox.InventoryMenu;
import de.syrarel.globalbox.io.InventoryPasswordIO;
import de.syrarel.globalbox.utility.StringDecrypter;

import java.io.IOException;
import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;

/**
 * Sets or removes the password of an inventory
 * 
 * @version 0.3
 * 
 */
public class CommandGBPw implements CommandExecutor {

	@Override
	public synchronized boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player)sender;
			if (p.hasPermission("GlobalBox.gbpw")) {
				if(args.length > 0) {
					// At most nine digits after leading zeros, so parseInt cannot overflow; ".*"
					// accepts any password, including an empty one.
					if (args[0].equalsIgnoreCase("set") && args.length > 2 && args[1].matches("0*[0-9]{1,9}") && args[2].matches(".*")) {						
						// The earlier regex check keeps the number to at most nine significant
						// digits, so this parse cannot throw. The range is checked next.
						int number = Integer.parseInt(args[1]);	
						String password = args[2];
						
						if(number <= InventoryMenu.globalInventories.length && number > 0) {	
							// Only a fourth argument equal to "true", ignoring case, closes
							// viewers. The loop walks a copy of the viewer list taken before any
							// inventory is closed.
							if(args.length > 3 && args[3].equalsIgnoreCase("true")) {
								ArrayList<HumanEntity> viewers = new ArrayList<HumanEntity>(InventoryMenu.globalInventories[number-1].getViewers());				
								for(HumanEntity humanEntity : viewers) {
									// Viewers are closed before the password is written, so if
									// writePwd then fails, they have still been closed.
									humanEntity.closeInventory();
									humanEntity.sendMessage(ChatColor.GREEN + "Inventory closed because password was set");
								}
							}
							
							try {
								// Only the hash is handed to writePwd; a failed write returns
								// false, as remove does, and no success message is sent.
								InventoryPasswordIO.writePwd(StringDecrypter.stringToSHA(password), number);
							} catch (IOException e) {
								e.printStackTrace();
								return false;
							}
							
							p.sendMessage(ChatColor.GREEN + "Password set for #" + number);
							return true;
						} else {
							p.sendMessage(ChatColor.GREEN + "This inventory does not exist. Try something between 1 and " + InventoryMenu.globalInventories.length);
							return true;
						}
					} else if (args[0].equalsIgnoreCase("remove") && args.length > 1 && args[1].matches("0*[0-9]{1,9}")) {
						int number = Integer.parseInt(args[1]);	
						if(number <= InventoryMenu.globalInventories.length && number > 0) {
							try {
								// remove passes the string "-" to writePwd in place of a hash. The
								// success message is sent only after the write returns.
								InventoryPasswordIO.writePwd("-", number);
								p.sendMessage(ChatColor.GREEN + "Password of #" + number + " removed");
								return true;
							} catch (IOException e) {
								e.printStackTrace();
								return false;
							}
						} else {
							p.sendMessage(ChatColor.GREEN + "This inventory does not exist. Try something between 1 and " + InventoryMenu.globalInventories.length);
							return true;
						}
					} else {
						// Reached for an unknown first word, or for set/remove with too few or
						// non-numeric arguments. For example, "/gbpw set 3" has only two
						// arguments, so false makes Bukkit show the usage.
						return false;
					}
				} else {
					// With no arguments at all, this method sends the usage itself and returns
					// true.
					p.sendMessage(ChatColor.GREEN + "/gbpw set <NumberOfInventory> <Password> [KickViewingPlayers(true/false)]");
					p.sendMessage(ChatColor.GREEN + "/gbpw remove <NumberOfInventory>");
					return true;
				}
			} else {	
				p.sendMessage(ChatColor.GREEN + "You don't have permissions to do this");
				return true;
			}
		} else 
			sender.sendMessage("Must be executed by a Player");
		// Non-player senders get a message and true.
		return true;
	}
}
