/*
 * Client-side RMI proxy for PrivateRegistrationServer. createRegistration and lookupProduct each
 * pack their arguments into an array and send them through the inherited RemoteRef with their own
 * Method and identifier. Each casts the reply to its declared return type.
 */
package net.telvaza.gamecommerce.server;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Date;

import net.telvaza.gamecommerce.shared.ConfigurationDetails;
import net.telvaza.gamecommerce.shared.RegistrationDetails;

public final class PrivateRegistrationServerImpl_Stub extends RemoteStub implements PrivateRegistrationServer, Remote {
	private static final long serialVersionUID = 2;
	 
	private static Method $method_createRegistration_0;
	 
	private static Method $method_lookupProduct_1;
	
	static {
		// Both Methods are resolved when the class loads. If either lookup fails, the whole class
		// fails with NoSuchMethodError, so neither call can be used.
		try {
			$method_createRegistration_0 = PrivateRegistrationServer.class.getMethod("createRegistration", new Class[]{RegistrationDetails.class, String.class, String.class, Date.class, ConfigurationDetails.class});
			$method_lookupProduct_1 = PrivateRegistrationServer.class.getMethod("lookupProduct", new Class[]{String.class});
		} catch (NoSuchMethodException noSuchMethodException) {
			throw new NoSuchMethodError("stub class initialization failed");
		} 
	}

	public PrivateRegistrationServerImpl_Stub(RemoteRef ref) { super(ref); }
	 

	public RegistrationDetails createRegistration(RegistrationDetails registrationDetails, String firstValue, String secondValue, Date date, ConfigurationDetails configurationDetails) throws Exception, RemoteException { 
		// The array order must match the parameter types listed in the static block: details, two
		// strings, date, configuration. A reply of another type raises ClassCastException here.
		return (RegistrationDetails)ref.invoke(this, $method_createRegistration_0, new Object[]{registrationDetails,firstValue,secondValue,date,configurationDetails},-177012990732386087L);
	}
	 
	 
	public String lookupProduct(String query) throws Exception, RemoteException { 
		// The single query string is sent as is, and the reply is cast to String.
		return (String)ref.invoke(this, $method_lookupProduct_1, new Object[]{query},9033240364933698227L);
	}
	 
}
