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
	
	static Class class$net$telvaza$gamecommerce$server$PrivateRegistrationServer;
	 
	static Class class$net$telvaza$gamecommerce$shared$RegistrationDetails;
	 
	static Class class$java$lang$String;
	 
	static Class class$java$util$Date;
	 
	static Class class$net$telvaza$gamecommerce$shared$ConfigurationDetails;
	 
	static {
		try {
			$method_createRegistration_0 = (class$net$telvaza$gamecommerce$server$PrivateRegistrationServer != null?class$net$telvaza$gamecommerce$server$PrivateRegistrationServer:(class$net$telvaza$gamecommerce$server$PrivateRegistrationServer = class$("net.telvaza.gamecommerce.server.PrivateRegistrationServer"))).getMethod("createRegistration", new Class[]{class$net$telvaza$gamecommerce$shared$RegistrationDetails != null?class$net$telvaza$gamecommerce$shared$RegistrationDetails:(class$net$telvaza$gamecommerce$shared$RegistrationDetails = class$("net.telvaza.gamecommerce.shared.RegistrationDetails")), class$java$lang$String != null?class$java$lang$String:(class$java$lang$String = class$("java.lang.String")), class$java$lang$String != null?class$java$lang$String:(class$java$lang$String = class$("java.lang.String")), class$java$util$Date != null?class$java$util$Date:(class$java$util$Date = class$("java.util.Date")), class$net$telvaza$gamecommerce$shared$ConfigurationDetails != null?class$net$telvaza$gamecommerce$shared$ConfigurationDetails:(class$net$telvaza$gamecommerce$shared$ConfigurationDetails = class$("net.telvaza.gamecommerce.shared.ConfigurationDetails"))});
			$method_lookupProduct_1 = (class$net$telvaza$gamecommerce$server$PrivateRegistrationServer != null?class$net$telvaza$gamecommerce$server$PrivateRegistrationServer:(class$net$telvaza$gamecommerce$server$PrivateRegistrationServer = class$("net.telvaza.gamecommerce.server.PrivateRegistrationServer"))).getMethod("lookupProduct", new Class[]{class$java$lang$String != null?class$java$lang$String:(class$java$lang$String = class$("java.lang.String"))});	
		} catch (NoSuchMethodException noSuchMethodException) {
			throw new NoSuchMethodError("stub class initialization failed");
		} 
	}

	public PrivateRegistrationServerImpl_Stub(RemoteRef ref) { super(ref); }
	 
	static Class class$(String className) { 
		try { 
			return Class.forName(className); 
		} catch (ClassNotFoundException classNotFoundException) { 
			throw new NoClassDefFoundError(classNotFoundException.getMessage()); 
		} 
	} 


	public RegistrationDetails createRegistration(RegistrationDetails registrationDetails, String firstValue, String secondValue, Date date, ConfigurationDetails configurationDetails) throws Exception, RemoteException { 
		Object result;
	 
		result = ref.invoke(this, $method_createRegistration_0, new Object[]{registrationDetails,firstValue,secondValue,date,configurationDetails},-177012990732386087L);	
		return (RegistrationDetails)result;		
	}
	 
	 
	public String lookupProduct(String query) throws Exception, RemoteException { 
		Object result;
	 
		result = ref.invoke(this, $method_lookupProduct_1, new Object[]{query},9033240364933698227L);	
		return (String)result;		
	}
	 
}
