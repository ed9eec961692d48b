/*
 * Sets up the shared inventories when the plugin is enabled and saves them when it is disabled. On
 * enable, it reads the config and builds the static inventory array at the configured size. It
 * then loads chest binds, passwords and inventory contents, and registers the command executors
 * and the two event listeners. On disable, it writes the inventory contents and chest binds back
 * out.
 */
package de.syrarel.globalbox;

import de.syrarel.globalbox.commands.CommandGB;
import de.syrarel.globalbox.commands.CommandGBBind;
import de.syrarel.globalbox.commands.CommandGBInfo;
import de.syrarel.globalbox.commands.CommandGBLog;
import de.syrarel.globalbox.commands.CommandGBObserve;
import de.syrarel.globalbox.commands.CommandGBPw;
import de.syrarel.globalbox.commands.CommandGBRemove;
import de.syrarel.globalbox.io.ChestIO;
import de.syrarel.globalbox.io.ConfigIO;
import de.syrarel.globalbox.io.InventoryIO;
import de.syrarel.globalbox.io.InventoryPasswordIO;
import de.syrarel.globalbox.listener.InventoryActionListener;
import de.syrarel.globalbox.listener.OpenChestListener;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * 
 * GlobalBox
 * 
 * @version 0.3
 * 
 * This plugin adds shared inventories to Bukkit.
 * 
 */
public class Main extends JavaPlugin {
	
	@Override
	public void onEnable() {		
		Logger log = getLogger();
		log.log(Level.INFO, "Welcome to GlobalBox");
								
		// loadConfig is static and runs after this instance is made; getNumberOfInventories reads
		// through the instance. An IOException only prints a stack trace, and startup carries on.
		ConfigIO config = new ConfigIO();
		try {
			ConfigIO.loadConfig();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// The new object is not kept; later code uses only the static globalInventories array it
		// fills. A count of zero or less becomes a single inventory.
		new InventoryMenu(getServer(),  config.getNumberOfInventories());

		// The server is handed over before loadChests runs.
		ChestIO.setServer(getServer());
		// These three loads share one try block, so if an earlier load throws, the later ones are
		// skipped for this start.
		try {
			ChestIO.loadChests();
			InventoryPasswordIO.readPwdIntoContainer();
			InventoryIO.loadInv();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		//Commands
		getCommand("gb").setExecutor(new CommandGB());
		getCommand("gbbind").setExecutor(new CommandGBBind());
		getCommand("gbremove").setExecutor(new CommandGBRemove());
		getCommand("gbinfo").setExecutor(new CommandGBInfo());
		getCommand("gbobserve").setExecutor(new CommandGBObserve());
		// gbo is a second command name, served by its own CommandGBObserve instance.
		getCommand("gbo").setExecutor(new CommandGBObserve());
		getCommand("gbpw").setExecutor(new CommandGBPw());
		getCommand("gblog").setExecutor(new CommandGBLog());
		
		//Listeners
		getServer().getPluginManager().registerEvents(new OpenChestListener(), this);
		getServer().getPluginManager().registerEvents(new InventoryActionListener(), this);
	}
	
	@Override
	public void onDisable() {
		try {
			InventoryIO.saveInv();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Saved on their own, so a failure saving the inventories does not lose the binds.
		try {
			ChestIO.saveChests();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
