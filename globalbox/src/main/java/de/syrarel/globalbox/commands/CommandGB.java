/*
 * Handles /gb [number] [password] for players with GlobalBox.gb by opening the chosen 54-slot
 * global inventory. Numbers are 1-based and are checked against the array length. If
 * InventoryPasswordContainer.invPasswords holds an entry for the number, the player needs
 * GlobalBox.access or a password whose stringToSHA result equals that entry. With no argument,
 * inventory #1 is used.
 */
package de.syrarel.globalbox.commands;

import de.syrarel.globalbox.InventoryMenu;
import de.syrarel.globalbox.container.InventoryPasswordContainer;
import de.syrarel.globalbox.utility.StringDecrypter;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Opens InventoryMenu
 * 
 * @version 0.3
 * 
 */
public class CommandGB implements CommandExecutor {

	@Override
	public synchronized boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission("GlobalBox.gb")) {
				if(args.length > 0) {
					// At most nine digits after leading zeros, so parseInt cannot overflow.
					if(args[0].matches("0*[0-9]{1,9}")) {
						int number = Integer.parseInt(args[0]);						
						// A number of 1 to length passes and maps to index number-1, so with 10
						// inventories, 1 to 10 become 0 to 9. A 0 fails the lower bound.
						if(number <= InventoryMenu.globalInventories.length && number > 0) {
							if(InventoryPasswordContainer.invPasswords.containsKey(number)) {	
								//Argument ohne Passwort
								if(args.length <= 1 && !p.hasPermission("GlobalBox.access")) {
									p.sendMessage(ChatColor.GREEN + "This inventory is password protected");
								//Argument mit Passwort
								} else if(p.hasPermission("GlobalBox.access") || StringDecrypter.stringToSHA(args[1]).equals(InventoryPasswordContainer.invPasswords.get(number))) {
									p.openInventory(InventoryMenu.globalInventories[number-1]);
								} else {
									p.sendMessage(ChatColor.GREEN + "Wrong password");
								}
							} else {
								p.openInventory(InventoryMenu.globalInventories[number-1]);
							}
							} else {
								p.sendMessage(ChatColor.GREEN + "This inventory does not exist. Try something between 1 and " + InventoryMenu.globalInventories.length);
							}
						
							// Every numeric first argument, in range or not, ends here with true.
							// Only a non-numeric one returns false, so Bukkit shows the usage.
							return true;
					} else {
						return false;	
					}
						
				} else {
					// On this no-argument path, GlobalBox.access does not skip the password check.
					// A protected #1 only gets a message.
					if(InventoryPasswordContainer.invPasswords.containsKey(1)) {
						p.sendMessage(ChatColor.GREEN + "This inventory is password protected, use /gb 1 <password>");
					} else {
						p.openInventory(InventoryMenu.globalInventories[0]);
					}
				} 
				return true;

			} else {	
				p.sendMessage(ChatColor.GREEN + "You don't have permissions to do this");
				return true;
			}
		} else
			sender.sendMessage("Must be executed by a Player");
		// A non-player sender gets a message and true, so no usage is shown.
		return true;
	}
}
