/* Stand-in for the Bukkit API (see README.md): only the members GlobalBox calls. */
package org.bukkit;

public enum Material {
	APPLE, BREAD, COAL, COBBLESTONE, DIAMOND, DIRT, GOLD_INGOT, IRON_INGOT, LOG, SAND, STONE, TORCH, WOOD
}
