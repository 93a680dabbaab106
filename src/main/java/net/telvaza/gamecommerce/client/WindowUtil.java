package net.telvaza.gamecommerce.client;

import java.awt.Window;

/**
 * Helpers for windows.
 */
class WindowUtil {
	private WindowUtil() {
	}

	/**
	 * Centres the window on the screen
	 */
	static void centre(Window window) {
		window.setLocationRelativeTo(null);
	}
}
