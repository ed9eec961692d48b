/*
 * Saves the chest binds kept in BoundChestContainer.boundChests, each a location mapped to an
 * inventory number, in plugins/GlobalBox/chests.bind, and loads them back into that same map.
 * setServer must be called before loadChests, because each world name is turned back into a world
 * through that server. Loading adds to the map without clearing it, while saving rewrites the
 * whole file from the map.
 */
package de.syrarel.globalbox.io;

import de.syrarel.globalbox.container.BoundChestContainer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Server;

public class ChestIO {

	private static final File file = new File("plugins/GlobalBox/chests.bind");

	/*
	 * Looks up the worlds of the saved chests
	 */
	private static Server server;

	public static void setServer(Server server) {
		ChestIO.server = server;
	}

	public static void loadChests() throws IOException {
		if (file.exists()) {
			/* One bind a line: world;x;y;z;inventory number */
			FileReader fileReader = new FileReader(file);
			BufferedReader bufferedReader = new BufferedReader(fileReader);

			String line;

			while ((line = bufferedReader.readLine()) != null) {
				String[] entry = line.split(";");
				// Lines with any other field count are skipped, but a field that is not a number
				// throws NumberFormatException and stops the load.
				if (entry.length == 5)
					BoundChestContainer.boundChests.put(new Location(server.getWorld(entry[0]), Double.parseDouble(entry[1]), Double.parseDouble(entry[2]), Double.parseDouble(entry[3])), Integer.parseInt(entry[4]));
			}

			bufferedReader.close();
			fileReader.close();
		}
	}

	public static void saveChests() throws IOException {
		FileWriter fileWriter = new FileWriter(file);
		BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);

		for (Map.Entry<Location, Integer> bind : BoundChestContainer.boundChests.entrySet()) {
			Location location = bind.getKey();
			// Coordinates are written in Double's string form, for example 1.0;2.0;3.0, which
			// parseDouble reads back to equal values.
			bufferedWriter.write(location.getWorld().getName() + ";" + location.getX() + ";" + location.getY() + ";" + location.getZ() + ";" + bind.getValue());
			bufferedWriter.newLine();
		}

		bufferedWriter.close();
		fileWriter.close();
	}
}
