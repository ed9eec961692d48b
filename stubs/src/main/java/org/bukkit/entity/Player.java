/* Stand-in for the Bukkit API (see README.md): only the members GlobalBox calls. */
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Server;

public class Player extends HumanEntity {

	private final Set<String> permissions = new HashSet<String>();

	public Player(String name, Server server) {
		super(name, server);
	}

	public boolean hasPermission(String node) {
		// Only granted nodes count; Bukkit also grants ops by default.
		return permissions.contains(node);
	}

	/* Players start with no permission nodes; the server grants them */
	public void grant(String node) {
		permissions.add(node);
	}
}
