package net.telvaza.gamecommerce.server;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

import javax.crypto.SealedObject;

import net.telvaza.gamecommerce.shared.PaymentResult;
import net.telvaza.gamecommerce.shared.PaymentServerRemote;

public final class PaymentServerImpl_Stub extends RemoteStub implements PaymentServerRemote, Remote {
	private static final long serialVersionUID = 2;
	 
	private static Method $method_register_0;

	static Class class$net$telvaza$gamecommerce$shared$PaymentServerRemote;
	 
	static Class class$byte;
	 
	static Class class$javax$crypto$SealedObject;
	
	static {
		try {
			$method_register_0 = (class$net$telvaza$gamecommerce$shared$PaymentServerRemote != null?class$net$telvaza$gamecommerce$shared$PaymentServerRemote:(class$net$telvaza$gamecommerce$shared$PaymentServerRemote = class$("net.telvaza.gamecommerce.shared.PaymentServerRemote"))).getMethod("register", new Class[]{class$byte != null?class$byte:(class$byte = class$("[B")), class$javax$crypto$SealedObject != null?class$javax$crypto$SealedObject:(class$javax$crypto$SealedObject = class$("javax.crypto.SealedObject"))});	
		} catch (NoSuchMethodException noSuchMethodException) {
			throw new NoSuchMethodError("stub class initialization failed");
		} 
	} 

	public PaymentServerImpl_Stub(RemoteRef ref) { super(ref); }
	 
	static Class class$(String className) { 
		try { 
			return Class.forName(className); 
		} catch (ClassNotFoundException classNotFoundException) { 
			throw new NoClassDefFoundError(classNotFoundException.getMessage()); 
		} 
	} 


	public PaymentResult register(byte[] data, SealedObject sealedObject)
			throws Exception, RemoteException { Object result;
	 
		result = ref.invoke(this, $method_register_0, new Object[]{data,sealedObject},2199551959344599928L);	
		return (PaymentResult)result;		
	}
	
}
