package net.telvaza.gamecommerce.server;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import javax.crypto.SealedObject;
import javax.crypto.spec.SecretKeySpec;

import net.telvaza.gamecommerce.shared.PaymentDetails;
import net.telvaza.gamecommerce.shared.PaymentResult;
import net.telvaza.gamecommerce.shared.PaymentServerRemote;

/**
 * Stand-in for the payment server (a billing service, not part of this library). It opens the
 * sealed payment details with the key it is sent, and never takes a payment: every answer is
 * unpaid. Only test code may subclass it to answer paid.
 */
public class PaymentServerImpl extends UnicastRemoteObject implements PaymentServerRemote {
	private static final long serialVersionUID = 1L;

	public PaymentServerImpl() throws RemoteException {
		super(0, null, StandInServers.LOOPBACK);
	}

	/**
	 * @see net.telvaza.gamecommerce.shared.PaymentServerRemote#register(byte[], javax.crypto.SealedObject)
	 */
	public PaymentResult register(byte[] key, SealedObject sealedPaymentDetails) throws Exception {
		PaymentDetails details = (PaymentDetails) sealedPaymentDetails.getObject(new SecretKeySpec(key, "AES"));
		System.out.println(new StringBuffer("Payment details opened for ").append(details.getDeliveryName()).append(", buying ").append(details.getTitle()).toString());
		return pay(details);
	}

	/**
	 * Answers unpaid: this stand-in takes no payment.
	 */
	protected PaymentResult pay(PaymentDetails details) {
		return new PaymentResult(null, "Stand-in billing server: no payment was taken.");
	}
}
