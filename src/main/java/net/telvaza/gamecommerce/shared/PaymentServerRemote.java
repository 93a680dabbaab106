package net.telvaza.gamecommerce.shared;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.crypto.SealedObject;

/**
 * The payment server, which takes the sealed PaymentDetails and the key that opens them.
 */
public interface PaymentServerRemote extends Remote {
	public PaymentResult register(byte[] key, SealedObject sealedPaymentDetails) throws RemoteException, Exception;
}
