/*
 * Checks that CreditCard.validate answers null for a number it accepts and, for each kind of
 * refusal, a fixed message for the user.
 */
package net.telvaza.gamecommerce.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class CreditCardTest {
	@Test
	public void validateChecksDigitsThenLengthThenChecksum() {
		assertNull(CreditCard.CREDIT.validate("4111111111111111"));
		assertNull(CreditCard.DEBIT.validate("6759649826438453"));
		assertEquals("You must enter the card number.", CreditCard.CREDIT.validate(""));
		// These 19 characters fall inside the 13 to 19 range, so the spaces alone must draw the
		// digits message.
		assertEquals("The card number may only contain digits.", CreditCard.CREDIT.validate("4111 1111 1111 1111"));
		assertEquals("The card number must be 13 to 19 digits long.", CreditCard.CREDIT.validate("18"));
		// Twenty digits is one over the top of the range.
		assertEquals("The card number must be 13 to 19 digits long.", CreditCard.CREDIT.validate("00000000000000000000"));
		// This differs from the first accepted number only in its last digit, so it passes the
		// digit and length checks and only the final check refuses it.
		assertEquals("Invalid card number - please check it carefully.", CreditCard.CREDIT.validate("4111111111111112"));
	}
}
