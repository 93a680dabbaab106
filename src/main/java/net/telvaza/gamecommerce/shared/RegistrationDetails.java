package net.telvaza.gamecommerce.shared;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * The registration of a bought game: who it is registered to and the key that was issued.
 */
public class RegistrationDetails implements Serializable {
	private static final long serialVersionUID = 1L;

	private final String game;
	private final String name;
	private final String address;
	private final String email;
	private final String key;

	/**
	 * Constructor
	 */
	public RegistrationDetails(String game, String name, String address, String email, String key) {
		this.game = game;
		this.name = name;
		this.address = address;
		this.email = email;
		this.key = key;
	}

	/**
	 * Returns the registration code, the bytes of the key
	 */
	public byte[] getRegCode() {
		return key.getBytes(StandardCharsets.UTF_8);
	}

	/**
	 * Stores this registration under its game in the user's preferences
	 */
	public void toPreferences() {
		Preferences prefs = Preferences.userNodeForPackage(RegistrationDetails.class).node(game);
		prefs.put("name", name);
		prefs.put("address", address);
		prefs.put("email", email);
		prefs.put("key", key);
		try {
			prefs.flush();
		} catch (BackingStoreException e) {
			e.printStackTrace(System.err);
		}
	}

	/**
	 * Returns the registration stored for the game in the user's preferences, or null if there is none
	 */
	public static RegistrationDetails checkRegistration(String game) throws BackingStoreException {
		Preferences root = Preferences.userNodeForPackage(RegistrationDetails.class);
		if (!root.nodeExists(game)) {
			return null;
		}
		Preferences prefs = root.node(game);
		String key = prefs.get("key", null);
		if (key == null) {
			return null;
		}
		return new RegistrationDetails(game, prefs.get("name", ""), prefs.get("address", ""), prefs.get("email", ""), key);
	}
}
