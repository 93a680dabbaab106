package net.telvaza.gamecommerce.shared;

import java.io.Serializable;

/**
 * The payment server's answer to a purchase: the buyer's registration, or why the payment failed.
 */
public class PaymentResult implements Serializable {
	private static final long serialVersionUID = 1L;

	private final RegistrationDetails registrationDetails;
	private final String errorMessage;

	/**
	 * Constructor; errorMessage is null when the payment was taken
	 */
	public PaymentResult(RegistrationDetails registrationDetails, String errorMessage) {
		this.registrationDetails = registrationDetails;
		this.errorMessage = errorMessage;
	}

	/**
	 * Returns why the payment failed, or null if it was taken
	 */
	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * Returns the registration that was bought
	 */
	public RegistrationDetails getRegistrationDetails() {
		return registrationDetails;
	}
}
