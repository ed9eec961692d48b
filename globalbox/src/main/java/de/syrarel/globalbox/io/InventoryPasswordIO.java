/*
 * Keeps one password per inventory as "number;password" lines in a file, and mirrors them into
 * InventoryPasswordContainer.invPasswords. The password "-" means the inventory has none and is
 * left out of the map. writePwd rewrites the whole file and then updates the map, while
 * readPwdIntoContainer fills the map from the file.
 */
package de.syrarel.globalbox.io;

import de.syrarel.globalbox.container.InventoryPasswordContainer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class InventoryPasswordIO {
	
	private static final File file = new File("plugins/GlobalBox/InvPwd.secret");

	/**
	 * The prefix includes the ";" so that inventory 1 does not match a line like "12;x". The new
	 * entry is appended at the end, so ["1;a","2;b"] after writePwd("c", 1) becomes ["2;b","1;c"].
	 */
	public static void writePwd(String pwd, int invNumber) throws IOException {
		
		if (file.exists()) {
			ArrayList<String> existingPwds = readPwd();
			boolean existed = false;
			String oldEntry = null;	
			
			for (String entry : existingPwds) {
				if (entry.startsWith(invNumber + ";")) {
					existed = true;
					oldEntry = entry;
					entry = invNumber + ";" + pwd;
				}
			}
			
			if (existed) existingPwds.remove(oldEntry);
			existingPwds.add(invNumber + ";" + pwd);
			
			// Opening a FileWriter empties the file, and the full list is then written back, one
			// entry per line.
			FileWriter fileWriter = new FileWriter(file);
			BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
			
			for (String entry : existingPwds) {
				bufferedWriter.write(entry);
				bufferedWriter.newLine();
			}
			
			bufferedWriter.close();
			fileWriter.close();
			
			// only add the pwd to container after it has been saved
			if (pwd.equals("-")) 
				// no password
				InventoryPasswordContainer.invPasswords.remove(invNumber);
			else 
				InventoryPasswordContainer.invPasswords.put(invNumber, pwd);
			
		} else {
			// With no file, this creates the folder and an empty file and calls itself again; that
			// call reads an empty list and writes just the new line.
			file.getParentFile().mkdir();
			file.createNewFile();
			writePwd(pwd, invNumber);
		}
	}
	
	/**
	 * Returns the non-empty lines in file order, or an empty list when the file does not exist.
	 */
	public static ArrayList<String> readPwd() throws IOException {
		
		ArrayList<String> pwds = new ArrayList<String>();
		
		if (file.exists()) {
			FileReader fileReader = new FileReader(file);
			BufferedReader bufferedReader = new BufferedReader(fileReader);
			
			String line;
			
			while ((line = bufferedReader.readLine()) != null) {
				if (!line.isEmpty())
					pwds.add(line);
			}	
			
			bufferedReader.close();
			fileReader.close();
			
			return pwds;
			
		} else return pwds;
	}
	
	public static void readPwdIntoContainer() throws IOException {
		if (file.exists()) {
			FileReader fileReader = new FileReader(file);
			BufferedReader bufferedReader = new BufferedReader(fileReader);
			
			String line;
			
			while ((line = bufferedReader.readLine()) != null) {
				// The part before ";" is parsed as the inventory number. For example, "3;abc" puts
				// 3 -> "abc", while "3;-" adds nothing, so inventory 3 has no password.
				if (!line.isEmpty() && !line.split(";")[1].equals("-"))
					InventoryPasswordContainer.invPasswords.put(Integer.parseInt(line.split(";")[0]), line.split(";")[1]);
			}
			
			bufferedReader.close();
			fileReader.close();
		} else return;
	}
	
}
