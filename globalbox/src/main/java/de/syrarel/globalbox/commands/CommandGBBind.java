/*
 * Handles /gbbind number [password] by noting, per player, which global inventory the next clicked
 * chest should be bound to. The pending number goes into the static openBinds map, which outside
 * code can read. A protected inventory needs GlobalBox.access or a matching password, the same as
 * /gb. This command itself binds nothing; it only records the request.
 */
package de.syrarel.globalbox.commands;

import de.syrarel.globalbox.InventoryMenu;
import de.syrarel.globalbox.container.InventoryPasswordContainer;
import de.syrarel.globalbox.utility.StringDecrypter;

import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Binds a chest to an inventory
 * 
 * @version 0.3
 * 
 */
public class CommandGBBind implements CommandExecutor {

	/*
	 * The numbers of the Inventories that should be bound if who has opened a chest
	 */
	public static HashMap<Player, Integer> openBinds = new HashMap<Player, Integer>();


	/**
	 * Returns true for every player, so all messages come from this method. Only non-players get
	 * false.
	 */
	@Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
             if (sender instanceof Player) {
                     Player p = (Player)sender;
                     if (p.hasPermission("GlobalBox.gbbind")) {
                    	 // At most nine digits after leading zeros, so parseInt cannot overflow.
                    	 if(args.length > 0 && args[0].matches("0*[0-9]{1,9}")) {
                    		 int number = Integer.parseInt(args[0]);
                    		 // The range is 1 to globalInventories.length. For example, 0 or 11
                    		 // with 10 inventories is refused with a hint.
                    		 if(number > 0 && number <= InventoryMenu.globalInventories.length) {
                    			 if(InventoryPasswordContainer.invPasswords.containsKey(number)) {
                    				//Argument ohne Passwort
           							if(args.length <= 1 && !p.hasPermission("GlobalBox.access")) {
                    					p.sendMessage(ChatColor.GREEN + "This inventory is password protected, use /gbbind <NumberOfInventory> [password]");
           							//Argument mit Passwort
           							} else if(p.hasPermission("GlobalBox.access") || StringDecrypter.stringToSHA(args[1]).equals(InventoryPasswordContainer.invPasswords.get(number))) {
           								// put replaces any earlier pending number for this player,
           								// so the latest /gbbind wins. This protected path sends no
           								// click prompt.
           								openBinds.put(p, number);
           							} else {
           								p.sendMessage(ChatColor.GREEN + "Wrong password");
           							}
                    			 } else {
                    				 // An unprotected inventory is recorded at once, and the
                    				 // player is told to click a chest.
                    				 openBinds.put(p, number);
                    				 p.sendMessage(ChatColor.GREEN + "Click a chest to set the bind");
                    			 }
                    		 } else {
                    			 p.sendMessage(ChatColor.GREEN + "Try a number between 1 and " + InventoryMenu.globalInventories.length);
                    		 }
                    	 } else {
                    		 // Reached for a missing or non-numeric first argument. The usage is
                    		 // sent here, not left to Bukkit.
                    		 p.sendMessage(ChatColor.GREEN + "/gbbind <NumberOfInventory> [password]");
                    	 }
                    	 return true; //true um usage nicht anzuzeigen
                     } else {	
                         p.sendMessage(ChatColor.GREEN + "You don't have permissions to do this");
                         return true;
                     }
             }
             // Non-players get false, so Bukkit shows the command usage.
             return false;
     } 
}
