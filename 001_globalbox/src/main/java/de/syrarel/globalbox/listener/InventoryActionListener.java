package de.syrarel.globalbox.listener;

public class InventoryActionListener {
	
}
