package net.telvaza.gamecommerce.server;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Date;

import net.telvaza.gamecommerce.shared.ConfigurationDetails;
import net.telvaza.gamecommerce.shared.RegistrationDetails;

/**
 * Stand-in for the private registration server (a licence server, not part of this library).
 * It refuses every call.
 */
public class PrivateRegistrationServerImpl extends UnicastRemoteObject implements PrivateRegistrationServer {
	private static final long serialVersionUID = 1L;

	public PrivateRegistrationServerImpl() throws RemoteException {
		super(0, null, StandInServers.LOOPBACK);
	}

	/**
	 * @see net.telvaza.gamecommerce.server.PrivateRegistrationServer#createRegistration(net.telvaza.gamecommerce.shared.RegistrationDetails, java.lang.String, java.lang.String, java.util.Date, net.telvaza.gamecommerce.shared.ConfigurationDetails)
	 */
	public RegistrationDetails createRegistration(RegistrationDetails registrationDetails, String firstValue, String secondValue, Date date, ConfigurationDetails configurationDetails) throws Exception {
		throw new Exception(StandInServers.REFUSAL);
	}

	/**
	 * @see net.telvaza.gamecommerce.server.PrivateRegistrationServer#lookupProduct(java.lang.String)
	 */
	public String lookupProduct(String query) throws Exception {
		throw new Exception(StandInServers.REFUSAL);
	}
}
