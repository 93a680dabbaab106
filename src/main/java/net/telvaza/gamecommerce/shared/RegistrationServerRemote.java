package net.telvaza.gamecommerce.shared;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * The registration server, which registers a bought copy from its buyer's e-mail and authorisation code.
 */
public interface RegistrationServerRemote extends Remote {
	public RegistrationDetails register(String email, String authCode, String title, String version, String affiliate, ConfigurationDetails configuration) throws RemoteException, Exception;
}
