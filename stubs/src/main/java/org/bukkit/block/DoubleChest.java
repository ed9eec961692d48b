/* Stand-in for the Bukkit API (see README.md): only the members GlobalBox calls. */
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.inventory.InventoryHolder;

public class DoubleChest implements InventoryHolder {

	private final Location location;

	public DoubleChest(Location location) {
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}
}
