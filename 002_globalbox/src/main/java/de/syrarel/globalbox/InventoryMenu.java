package de.syrarel.globalbox;

import org.bukkit.Server;
import org.bukkit.inventory.Inventory;

public class InventoryMenu {

	public static Inventory[] globalInventories;
	private int invAmount = 10;
	private Server server;

	public InventoryMenu(Server server, int invAmount){
		this.server = server;
		// A zero or negative count falls back to one inventory, so index 0 always exists for a
		// bare "/gb".
		if (invAmount > 0)
			this.invAmount = invAmount;
		else
			this.invAmount = 1;
		
		globalInventories = new Inventory[this.invAmount];
		for (int i = 0; i < globalInventories.length; i++){
			globalInventories[i] = server.createInventory(null, 54, "Globalbox");
		}
	}
}
