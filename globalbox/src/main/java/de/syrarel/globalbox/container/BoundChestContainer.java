package de.syrarel.globalbox.container;

import java.util.HashMap;

import org.bukkit.Location;

/**
 * This class has nothing other than a HashMap beeing used as a container to 
 * keep track of which chest is bound to which inventory
 *
 */
public class BoundChestContainer {
	
	/*
	 * Integer specifies which inventory shall be opened
	 */
	public static HashMap<Location, Integer> boundChests = new HashMap<Location, Integer>();

}
