package net.telvaza.gamecommerce.server;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIServerSocketFactory;

import xap.modes.standard.AlienFluxHiScoreServerRemote;
import xap.server.AlienFluxHiscoreServer;

/**
 * Stand-in for the servers that the library reaches over RMI (none of them part of it): one
 * process with an RMI registry on 127.0.0.1:1099 holding the payment, registration, private
 * registration and hiscore stand-ins.
 */
public class StandInServers {
	/** The name the private registration server is bound under */
	public static final String PRIVATE_REGISTRATION = "privateregistration";

	/** What the licence stand-ins answer */
	static final String REFUSAL = "Stand-in licence server: registration refused.";

	/** Listens on the loopback address only */
	public static final RMIServerSocketFactory LOOPBACK = new RMIServerSocketFactory() {
		public ServerSocket createServerSocket(int port) throws IOException {
			return new ServerSocket(port, 0, InetAddress.getLoopbackAddress());
		}
	};

	private static Registry registry;

	/**
	 * Starts the registry and binds the stand-ins, once in a JVM
	 * @return the registry
	 */
	public static synchronized Registry start() throws Exception {
		if (registry == null) {
			System.setProperty("java.rmi.server.hostname", "127.0.0.1");
			registry = LocateRegistry.createRegistry(Registry.REGISTRY_PORT, null, LOOPBACK);
			registry.rebind("ingamepayment", new PaymentServerImpl());
			registry.rebind("registration", new RegistrationServerImpl());
			registry.rebind(PRIVATE_REGISTRATION, new PrivateRegistrationServerImpl());
			registry.rebind(AlienFluxHiScoreServerRemote.REMOTE_NAME, new AlienFluxHiscoreServer());
		}
		return registry;
	}

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("Stand-in servers running on 127.0.0.1:1099");
	}
}
