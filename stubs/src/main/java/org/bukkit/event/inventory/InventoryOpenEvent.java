/* Stand-in for the Bukkit API (see README.md): only the members GlobalBox calls. */
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;

public class InventoryOpenEvent {

	private final HumanEntity player;
	private final Inventory inventory;
	private boolean cancelled;

	public InventoryOpenEvent(HumanEntity player, Inventory inventory) {
		this.player = player;
		this.inventory = inventory;
	}

	public HumanEntity getPlayer() {
		return player;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
