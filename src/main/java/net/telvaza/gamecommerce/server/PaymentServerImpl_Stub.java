/*
 * Client-side RMI proxy for PaymentServerRemote. register passes its byte array and SealedObject
 * through the held RemoteRef and casts the reply to PaymentResult.
 */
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

	static {
		// The Method is resolved once when the class loads. If the interface lacks this signature,
		// class initialisation fails with NoSuchMethodError.
		try {
			$method_register_0 = PaymentServerRemote.class.getMethod("register", new Class[]{byte[].class, SealedObject.class});
		} catch (NoSuchMethodException noSuchMethodException) {
			throw new NoSuchMethodError("stub class initialization failed");
		} 
	} 

	public PaymentServerImpl_Stub(RemoteRef ref) { super(ref); }
	 

	public PaymentResult register(byte[] data, SealedObject sealedObject)
			throws Exception, RemoteException {
		// The final long tells the remote side which method is meant. Arguments go in the declared
		// parameter order.
		return (PaymentResult)ref.invoke(this, $method_register_0, new Object[]{data,sealedObject},2199551959344599928L);
	}
	
}
