package de.syrarel.globalbox.utility;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringDecrypter {

	/*
	 * Hex SHA-256 digest of the text; passwords are only stored and compared this way
	 */
	public static String stringToSHA(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
			StringBuilder hex = new StringBuilder();
			// Two lowercase hex digits per byte, so 32 digest bytes always give 64 characters.
			for (byte b : digest)
				hex.append(String.format("%02x", b));
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			// every Java platform has SHA-256
			throw new IllegalStateException(e);
		}
	}
}
