package de.syrarel.globalbox;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	public void onEnable(){
		Logger logger = this.getLogger();
		logger.log(Level.INFO, "Welcome to GlobalBox");

		// The array must exist before openInv fills it and before any "/gb" command indexes it.
		new InventoryMenu(this.getServer(), 10);
		
		try {
			InventoryIO.openInv();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		this.getCommand("gb").setExecutor(new CommandGB());
	}
	
	public void onDisable(){
		try {
			InventoryIO.saveInv();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
