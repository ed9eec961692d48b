/* Stand-in for the Bukkit API (see README.md): only the members GlobalBox calls. */
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);
}
