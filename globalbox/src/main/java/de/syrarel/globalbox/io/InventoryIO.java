/*
 * Saves the global inventories to a text file and loads them back, one serialized inventory per
 * block, each block closed by a ">>" line. The block order matches the array index, so saveInv and
 * loadInv must walk InventoryMenu.globalInventories in the same order.
 */
package de.syrarel.globalbox.io;

import de.syrarel.globalbox.InventoryMenu;
import de.syrarel.globalbox.utility.InventoryStringDeSerializer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class InventoryIO {

	private static File file = new File("plugins/GlobalBox/globalbox.inv");
	
	public InventoryIO() throws IOException {
		
	}
	
	public static void loadInv() throws IOException {

		if (file.exists()) {
			/* Load the saved inventories into the global inventories; entries are separated by ">>" lines */
			FileReader fileReader = new FileReader(file);
			BufferedReader bufferedReader = new BufferedReader(fileReader);
			
			String toSerialize;
			String line;
			
			// Slot i gets every line up to the next ">>" line, joined with no separator. For
			// example, the text "A", ">>", "B", ">>" gives slot 0 "A" and slot 1 "B".
			for (int i = 0; i < InventoryMenu.globalInventories.length; i++) {
				
				toSerialize = "";
				
				while (((line = bufferedReader.readLine()) != null) && !line.startsWith(">>"))
					 toSerialize += line;
				
				// An empty block, or reaching the end of the file, leaves that slot's current
				// inventory as it was.
				if (!toSerialize.isEmpty())
					InventoryMenu.globalInventories[i] = InventoryStringDeSerializer.StringToInventory(toSerialize);
			}		
			
			bufferedReader.close();
			fileReader.close();
			
		} else {
			// With no file, this creates the folder and an empty file and calls itself again; that
			// call reads nothing, so no slot changes.
			file.getParentFile().mkdir();
			file.createNewFile();
			loadInv();
		}
		
	}
	
	public static void saveInv() throws IOException {

		FileWriter fileWriter = new FileWriter(file);
		BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);

		for (int i = 0; i < InventoryMenu.globalInventories.length; i++) {
			// Each inventory is followed by CRLF and then the ">>" delimiter that loadInv splits
			// on.
			bufferedWriter.write(InventoryStringDeSerializer.InventoryToString(InventoryMenu.globalInventories[i]) + "\r\n");
			bufferedWriter.write(">>\r\n");
		}

		bufferedWriter.close();
		fileWriter.close();
		
	}
}
