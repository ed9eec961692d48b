package de.syrarel.globalbox;

import org.bukkit.Server;
import org.bukkit.inventory.Inventory;

/**
 * Global inventory
 */
public class InventoryMenu {
	
	/*
	 * Global inventory
	 */
	public static Inventory[] globalInventories;

	/*
	 * Server
	 */
	private Server server;
	
	/*
	 * Amount of inventories
	 */
	private int invAmount = 10;
	
	/**
	 * Builds the shared inventories and stores them in the static array, so a second construction
	 * replaces every inventory the first one created.
	 */
	public InventoryMenu(Server server, int invAmount) {
		this.server = server;
		
		// Zero or negative counts fall back to one inventory, so index 0 always exists for /gb
		// without arguments.
		if(invAmount > 0) 
			this.invAmount = invAmount;
		else this.invAmount = 1;
		
		globalInventories = new Inventory[this.invAmount];
		
		//Creates invAmount new inventories
		for (int i=0; i < globalInventories.length; i++) {
			// 54 slots is a six-row double chest; titles count from 1, as commands number
			// inventories.
			globalInventories[i] = server.createInventory(null, 54, "Global Inventory #" + (i+1));
		}
	}


}
