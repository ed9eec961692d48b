/*
 * Serializes an inventory's size, occupied slots and title into one line, then rebuilds a new
 * holderless inventory from it through Bukkit.createInventory. Splitting into at most three parts
 * keeps semicolons inside the title, so "27;0:STONE:5;Tools; #3" gives the title "Tools; #3".
 */
package de.syrarel.globalbox.utility;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Writes an inventory as one line, "size;slot:MATERIAL:amount,...;title", and reads it back
 */
public class InventoryStringDeSerializer {

	public static String InventoryToString(Inventory inventory) {
		String items = "";
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item != null)
				items += (items.isEmpty() ? "" : ",") + slot + ":" + item.getType() + ":" + item.getAmount();
		}
		// The title comes last, so it may hold any character
		return inventory.getSize() + ";" + items + ";" + inventory.getTitle();
	}

	public static Inventory StringToInventory(String invString) {
		String[] parts = invString.split(";", 3);
		Inventory inventory = Bukkit.createInventory(null, Integer.parseInt(parts[0]), parts[2]);
		// An inventory with no items has an empty middle part, which split(",") would turn into
		// one empty entry and fail to parse.
		if (!parts[1].isEmpty()) {
			for (String entry : parts[1].split(",")) {
				String[] item = entry.split(":");
				inventory.setItem(Integer.parseInt(item[0]), new ItemStack(Material.valueOf(item[1]), Integer.parseInt(item[2])));
			}
		}
		return inventory;
	}
}
