package de.syrarel.globalbox.listener;

import de.syrarel.globalbox.InventoryMenu;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Keeps a log of what is done in each global inventory
 */
public class InventoryActionListener implements Listener {

	/*
	 * Integer specifies which inventory the log belongs to
	 */
	public static HashMap<Integer, ArrayList<String>> invLogs = new HashMap<Integer, ArrayList<String>>();

	@EventHandler
	public void onInventoryOpenEvent(InventoryOpenEvent e) {
		// Inventories are matched by identity against the global array, so other inventories with
		// the same title are not logged.
		int number = numberOf(e.getInventory());
		if (number > 0)
			log(number, e.getPlayer().getName() + " opened #" + number);
	}

	@EventHandler
	public void onInventoryClickEvent(InventoryClickEvent e) {
		int number = numberOf(e.getInventory());
		if (number > 0) {
			// A click logs up to two lines: the clicked slot's item as taken and the cursor item
			// as put, each only when not null.
			log(number, e.getWhoClicked(), "took", e.getCurrentItem());
			log(number, e.getWhoClicked(), "put", e.getCursor());
		}
	}

	/*
	 * The log of a global inventory, oldest line first
	 */
	public static String[] getLog(int number) {
		if (!invLogs.containsKey(number))
			return new String[0];
		// Callers get a new array, so they cannot add to the log through it.
		return invLogs.get(number).toArray(new String[0]);
	}

	private static void log(int number, HumanEntity player, String action, ItemStack item) {
		if (item != null)
			log(number, "--> " + player.getName() + " " + action + " " + item.getAmount() + " " + item.getType());
	}

	private static void log(int number, String msg) {
		// Logs live only in memory, keyed by the 1-based number. A list is created on the first
		// entry.
		if (!invLogs.containsKey(number))
			invLogs.put(number, new ArrayList<String>());
		invLogs.get(number).add(msg);
	}

	/*
	 * Number of the global inventory, counted from 1, or 0 for any other inventory
	 */
	private static int numberOf(Inventory inventory) {
		for (int i = 0; i < InventoryMenu.globalInventories.length; i++) {
			if (InventoryMenu.globalInventories[i] == inventory)
				return i + 1;
		}
		return 0;
	}
}
