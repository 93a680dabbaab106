package net.telvaza.gamecommerce.shared;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.rmi.registry.Registry;

/**
 * Finds out whether our payment server can be reached.
 */
public class CheckOnline {
	private static final int TIMEOUT = 5000;

	private CheckOnline() {
	}

	/**
	 * Returns true if the payment server's host answers on the RMI port, 1099
	 */
	public static boolean isOnline() {
		Socket socket = new Socket();
		try {
			socket.connect(new InetSocketAddress("examplesoft.example", Registry.REGISTRY_PORT), TIMEOUT);
			return true;
		} catch (IOException e) {
			return false;
		} finally {
			try {
				socket.close();
			} catch (IOException e) {
			}
		}
	}
}
