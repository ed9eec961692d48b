/*
 * On every inventory open, this first handles a pending bind or unbind request that the bind and
 * remove commands stored for the player. It then redirects the opening of a bound double chest to
 * its global inventory. The three checks run in order on the same event, so a chest bound in the
 * first check is also redirected by the last one. A chest unbound in the second check opens
 * normally.
 */
package de.syrarel.globalbox.listener;

import de.syrarel.globalbox.InventoryMenu;
import de.syrarel.globalbox.commands.CommandGBBind;
import de.syrarel.globalbox.commands.CommandGBRemove;
import de.syrarel.globalbox.container.BoundChestContainer;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.block.DoubleChest;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryOpenEvent;

public class OpenChestListener implements Listener {

	@EventHandler
	public void onInventoryOpenEvent(InventoryOpenEvent e) {
		
		// The checks read these copies, while successful binds and unbinds remove the player from
		// the commands' shared collections.
		HashMap<Player, Integer> openBinds = new HashMap<Player, Integer>(CommandGBBind.openBinds);
		ArrayList<Player> removeBinds = new ArrayList<Player>(CommandGBRemove.removeBinds);
		
		if (openBinds.containsKey(e.getPlayer())) {
			
			// For any holder that is not a double chest, only a message is sent and the bind
			// request stays pending.
			if (e.getInventory().getHolder() instanceof DoubleChest) {
				
				DoubleChest doubleChest = (DoubleChest) e.getInventory().getHolder();
				
				// The key is the double chest's location. If the chest is already bound, the old
				// binding stays and the request stays pending, so the player's next double chest
				// can still be bound.
				if (!BoundChestContainer.boundChests.containsKey(doubleChest.getLocation()) ) {		
					BoundChestContainer.boundChests.put(doubleChest.getLocation(), openBinds.get(e.getPlayer()));
					e.getPlayer().sendMessage(ChatColor.GREEN + "Chest bound to inventory #" + openBinds.get(e.getPlayer()));
					e.setCancelled(true);
					CommandGBBind.openBinds.remove(e.getPlayer());
				} else
					e.getPlayer().sendMessage(ChatColor.GREEN + "There is already an inventory bound to this chest");
			
			} else
				e.getPlayer().sendMessage(ChatColor.GREEN + "You have to bind the global inventory to a doublechest");
		}
		
		if (removeBinds.contains(e.getPlayer())) {
			
			if (e.getInventory().getHolder() instanceof DoubleChest) {
				
				DoubleChest doubleChest = (DoubleChest) e.getInventory().getHolder();
				
				// If the chest is not bound, nothing happens and the unbind request stays pending.
				if (BoundChestContainer.boundChests.containsKey(doubleChest.getLocation()) ) {
					BoundChestContainer.boundChests.remove(doubleChest.getLocation());
					// The loop that follows calls List.remove until it returns false, which clears
					// every occurrence of the player from removeBinds.
					e.getPlayer().sendMessage(ChatColor.GREEN + "Bind removed");
					while (CommandGBRemove.removeBinds.remove(e.getPlayer()));
				}
			}
				
		}
		
		if (e.getInventory().getHolder() instanceof DoubleChest) {
			
			DoubleChest doubleChest = (DoubleChest) e.getInventory().getHolder();
			
			if (BoundChestContainer.boundChests.containsKey(doubleChest.getLocation())) {
				e.setCancelled(true);
				// The stored number counts from 1, so a value of 3 opens globalInventories[2].
				// Cancelling the event keeps the chest's own contents from opening.
				e.getPlayer().openInventory(InventoryMenu.globalInventories[BoundChestContainer.boundChests.get(doubleChest.getLocation()) - 1]);
				e.getPlayer().sendMessage(ChatColor.GREEN + "Opened global inventory #" + BoundChestContainer.boundChests.get(doubleChest.getLocation()));
			}
		}
		
	}
	
}
