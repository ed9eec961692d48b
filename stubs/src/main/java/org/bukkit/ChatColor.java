/* Stand-in for the Bukkit API (see README.md): only the members GlobalBox calls. */
package org.bukkit;

public enum ChatColor {
	AQUA('b'), GREEN('a');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
