package net.telvaza.gamecommerce.server;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import net.telvaza.gamecommerce.shared.ConfigurationDetails;
import net.telvaza.gamecommerce.shared.RegistrationDetails;
import net.telvaza.gamecommerce.shared.RegistrationServerRemote;

/**
 * Stand-in for the licence server that registers bought copies (not part of this library). It
 * refuses every registration.
 */
public class RegistrationServerImpl extends UnicastRemoteObject implements RegistrationServerRemote {
	private static final long serialVersionUID = 1L;

	public RegistrationServerImpl() throws RemoteException {
		super(0, null, StandInServers.LOOPBACK);
	}

	/**
	 * @see net.telvaza.gamecommerce.shared.RegistrationServerRemote#register(java.lang.String, java.lang.String, java.lang.String, java.lang.String, java.lang.String, net.telvaza.gamecommerce.shared.ConfigurationDetails)
	 */
	public RegistrationDetails register(String email, String authCode, String title, String version, String affiliate, ConfigurationDetails configuration) throws Exception {
		throw new Exception(StandInServers.REFUSAL);
	}
}
