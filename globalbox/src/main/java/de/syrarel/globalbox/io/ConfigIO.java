/*
 * Loads config.properties into one shared Properties. If the file is missing, it first writes the
 * file with numberOfInventories=10 and then reloads it. getNumberOfInventories parses that key and
 * falls back to 10 when the key is absent.
 */
package de.syrarel.globalbox.io;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

public class ConfigIO {

	private static final File file = new File("plugins/GlobalBox/config.properties");

	private static Properties config = new Properties();

	public static void loadConfig() throws IOException {
		if (file.exists()) {
			FileReader fileReader = new FileReader(file);
			config.load(fileReader);
			fileReader.close();
		} else {
			// mkdir creates only the GlobalBox folder, so the plugins folder must already exist or
			// the FileWriter below fails.
			file.getParentFile().mkdir();
			config.setProperty("numberOfInventories", "10");
			FileWriter fileWriter = new FileWriter(file);
			config.store(fileWriter, "GlobalBox");
			fileWriter.close();
			loadConfig();
		}
	}

	public int getNumberOfInventories() {
		return Integer.parseInt(config.getProperty("numberOfInventories", "10"));
	}
}
