/*
 * Reports which players have global inventories open. A numeric first argument lists the viewers
 * of that inventory. No argument or a non-numeric one lists every inventory that has viewers, as
 * "#n: names". Viewer names are joined with ", " and shown in green, followed by a divider line.
 */
package de.syrarel.globalbox.commands;

import de.syrarel.globalbox.InventoryMenu;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;

public class CommandGBObserve implements CommandExecutor {


	public static HashMap<Player, Integer> openBinds = new HashMap<Player, Integer>();

	// Lists the players viewing one global inventory, or all viewed inventories
	@Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
             if (sender instanceof Player) {
                     Player p = (Player)sender;
                     if (p.hasPermission("GlobalBox.gbobserve")) {
 						// A missing or non-numeric argument falls through to the full listing, so
 						// "/gbobserve abc" lists all inventories instead of giving an error.
 						if (args.length > 0 && args[0].matches("0*[0-9]{1,9}")) {
 							int number = Integer.parseInt(args[0]);
 							if (number > 0 && number <= InventoryMenu.globalInventories.length) {
 								// The viewer list is copied into an ArrayList, so the loop and
 								// size() both work on one snapshot.
 								ArrayList<HumanEntity> viewers = new ArrayList<HumanEntity>(InventoryMenu.globalInventories[number-1].getViewers());
 								String viewerNames = "";
 								int counter = 0;
 								for(HumanEntity humanEntity : viewers) {
 									viewerNames += humanEntity.getName();
 									// counter counts the separators already added. With viewers A,
 									// B and C, a comma follows A (counter 0) and B (counter 1) but
 									// not C (2 is not below 2), giving "A, B, C".
 									if(counter < viewers.size() - 1) {
 										viewerNames += ", ";
 										counter++;
 									}
 								}
 								p.sendMessage(ChatColor.GREEN + "Global inventory #" + number + " is viewed by:");
 								// With no viewers this sends an empty green line.
 								p.sendMessage(ChatColor.GREEN + viewerNames);
 								p.sendMessage(ChatColor.GREEN + "-----------");
 							} else {
 								p.sendMessage(ChatColor.GREEN + "Try a number between 1 and " +InventoryMenu.globalInventories.length);
 							}
 							return true;
 						} else {
 							p.sendMessage(ChatColor.GREEN + "Inventory Viewers:");
 							for(int i = 0; i < InventoryMenu.globalInventories.length; i++) {
 								ArrayList<HumanEntity> viewers = new ArrayList<HumanEntity>(InventoryMenu.globalInventories[i].getViewers());
 								// Inventories with no viewers are left out, and the numbers shown
 								// are 1-based (i+1).
 								if(viewers.size() > 0) {
 									String viewerNames = "";
 									int counter = 0;
 	 								for(HumanEntity humanEntity : viewers) {
 	 									viewerNames += humanEntity.getName();
 	 									if(counter < viewers.size() - 1) {
 	 										viewerNames += ", ";
 	 										counter++;
 	 									}
 	 								}
 	 								p.sendMessage(ChatColor.GREEN + "#" + (i+1) + ": " + viewerNames);
 								}
 								
 							}
 							p.sendMessage(ChatColor.GREEN + "-----------");
 							return true;
 						}
             		} else {	
                         p.sendMessage(ChatColor.GREEN + "You don't have permissions to do this");
                         return true;
                     }
              }
             // Non-players get false, so Bukkit shows the usage.
             return false;
     }
}
