/*
 * Stores InventoryMenu.globalInventories in one text file and loads them back in array order.
 * saveInv writes each inventory as a serialized string followed by a ">>" line, and openInv joins
 * lines up to each separator before deserializing into the matching slot.
 */
package de.syrarel.globalbox;

import de.syrarel.globalbox.utility.InventoryStringDeSerializer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class InventoryIO {

	public InventoryIO() throws IOException {

	}

	public static void openInv() throws IOException{
		if (file.exists()){
			FileReader filereader = new FileReader(file);
			BufferedReader bufferedreader = new BufferedReader(filereader);

			String line;

			for (int i = 0; i < InventoryMenu.globalInventories.length; i++){
				String toSerialize = "";
				// each inventory is stored as lines terminated by a ">>" line
				while ((line = bufferedreader.readLine()) != null){
					// Lines within a block are concatenated with no separator.
					if (! line.startsWith(">>"))
						toSerialize+=line;
					else
						break;
				}
				// An empty block, or one past the end of a shorter file, keeps the existing
				// inventory in that slot.
				if (!toSerialize.isEmpty())
					InventoryMenu.globalInventories[i] = InventoryStringDeSerializer.StringToInventory(toSerialize);
			}
			bufferedreader.close();
			filereader.close();
		} else {
			file.getParentFile().mkdir();
			file.createNewFile();
			// The reload finds an empty file, so no slot changes.
			InventoryIO.openInv();
		}
	}

	private static File file = new File("plugins/GlobalBox/globalbox.inv");

	public static void saveInv() throws IOException{
		// FileWriter truncates the file before writing.
		FileWriter filewriter = new FileWriter(file);
		BufferedWriter bufferedWriter = new BufferedWriter(filewriter);

		for (int i = 0; i < InventoryMenu.globalInventories.length; i++){
			bufferedWriter.write(InventoryStringDeSerializer.InventoryToString(InventoryMenu.globalInventories[i]) + "\r\n");
			bufferedWriter.write(">>" + "\r\n");
		}

		bufferedWriter.close();
		filewriter.close();
	}

}
