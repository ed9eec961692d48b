/* Stand-in for the Bukkit API (see README.md): only the members GlobalBox calls. */
package org.bukkit;

public class World {

	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
