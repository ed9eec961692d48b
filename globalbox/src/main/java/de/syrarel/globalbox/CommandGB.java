/*
 * Opens one of the shared inventories in InventoryMenu.globalInventories for the player who runs
 * the command, picked by a 1-based number argument and defaulting to the first.
 */
package de.syrarel.globalbox;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandGB implements CommandExecutor{

	public synchronized boolean onCommand(CommandSender sender, Command cmd,
			String label, String[] args) {
		if (sender instanceof Player){
			Player p = (Player) sender;
			if (! (args.length > 0))
			{
				p.openInventory(InventoryMenu.globalInventories[0]);
				return true;
			}
			else if (args[0].matches("0*[0-9]{1,9}"))
			{
				// The pattern allows leading zeros and then at most nine digits, so parseInt
				// cannot overflow; "0003" parses to 3.
				int number = Integer.parseInt(args[0]);
				if (number <= InventoryMenu.globalInventories.length && number > 0)
				{
					// The argument is 1-based, so "3" opens index 2.
					p.openInventory(InventoryMenu.globalInventories[number-1]);
					return true;
				}
				else
				{
					p.sendMessage(ChatColor.AQUA + "This inventory does not exist. Try something between 1 and " + InventoryMenu.globalInventories.length);
					return true;
				}
			}
			// A non-numeric argument returns false, so Bukkit shows usage.
			return false;
		}
		// Non-player senders such as the console get a message.
		sender.sendMessage("Must be executed by a Player");
		return true;
	}
	
}
