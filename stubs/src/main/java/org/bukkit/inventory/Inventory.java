/* Stand-in for the Bukkit API (see README.md): only the members GlobalBox calls. */
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.HumanEntity;

public class Inventory {

	private final InventoryHolder holder;
	private final ItemStack[] items;
	private final String title;
	private final List<HumanEntity> viewers = new ArrayList<HumanEntity>();

	/**
	 * Takes any size, while Bukkit rejects inventory sizes that are not multiples of 9.
	 */
	public Inventory(InventoryHolder holder, int size, String title) {
		this.holder = holder;
		this.items = new ItemStack[size];
		this.title = title;
	}

	public InventoryHolder getHolder() {
		return holder;
	}

	public int getSize() {
		return items.length;
	}

	public String getTitle() {
		return title;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public List<HumanEntity> getViewers() {
		return viewers;
	}
}
