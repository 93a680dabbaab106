/*
 * Declares the remote calls of the registration server's private side. They are reached through
 * RMI, so each call can fail with a RemoteException as well as any Exception the server raises.
 */
package net.telvaza.gamecommerce.server;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Date;

import net.telvaza.gamecommerce.shared.ConfigurationDetails;
import net.telvaza.gamecommerce.shared.RegistrationDetails;

/**
 * The registration server's private side, which creates registrations and looks up products.
 */
public interface PrivateRegistrationServer extends Remote {
	public RegistrationDetails createRegistration(RegistrationDetails registrationDetails, String firstValue, String secondValue, Date date, ConfigurationDetails configurationDetails) throws RemoteException, Exception;

	public String lookupProduct(String query) throws RemoteException, Exception;
}
