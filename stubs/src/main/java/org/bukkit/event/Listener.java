/* Stand-in for the Bukkit API (see README.md): only the members GlobalBox calls. */
package org.bukkit.event;

public interface Listener {
}
