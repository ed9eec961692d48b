package de.syrarel.globalbox.container;

import java.util.HashMap;

/**
 * Inventories whose saved password is "-" are never kept in this map.
 */
public class InventoryPasswordContainer {
	
	/*
	 * Integer specifies which inventory the password refers to
	 */
	public static HashMap<Integer, String> invPasswords = new HashMap<Integer, String>();

}
