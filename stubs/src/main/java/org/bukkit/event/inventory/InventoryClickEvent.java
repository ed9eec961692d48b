/* Stand-in for the Bukkit API (see README.md): only the members GlobalBox calls. */
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Unlike Bukkit's click event, this one cannot be cancelled.
 */
public class InventoryClickEvent {

	private final HumanEntity whoClicked;
	private final Inventory inventory;
	private final ItemStack currentItem;
	private final ItemStack cursor;

	public InventoryClickEvent(HumanEntity whoClicked, Inventory inventory, ItemStack currentItem, ItemStack cursor) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.currentItem = currentItem;
		this.cursor = cursor;
	}

	public HumanEntity getWhoClicked() {
		return whoClicked;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getCurrentItem() {
		return currentItem;
	}

	public ItemStack getCursor() {
		return cursor;
	}
}
