/* Stand-in for the Bukkit API (see README.md): only the members GlobalBox calls. */
package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class HumanEntity implements CommandSender {

	private final String name;
	private final Server server;
	private Inventory openInventory;

	public HumanEntity(String name, Server server) {
		this.name = name;
		this.server = server;
	}

	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		server.print(name + ": " + message);
	}

	/* Fires an InventoryOpenEvent; unless a listener cancels it, this one sees the inventory and it is printed */
	public void openInventory(Inventory inventory) {
		InventoryOpenEvent event = new InventoryOpenEvent(this, inventory);
		server.getPluginManager().callEvent(event);
		if (event.isCancelled())
			return;
		closeInventory();
		openInventory = inventory;
		inventory.getViewers().add(this);
		String shown = name + " sees " + inventory.getTitle() + ":";
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item != null)
				shown += " [" + slot + "] " + item.getAmount() + " " + item.getType();
		}
		server.print(shown);
	}

	public void closeInventory() {
		// No InventoryCloseEvent is fired here, unlike Bukkit.
		if (openInventory != null)
			openInventory.getViewers().remove(this);
		openInventory = null;
	}

	/* The inventory this one sees, or null; a server hands out an InventoryView here */
	public Inventory getOpenInventory() {
		return openInventory;
	}
}
