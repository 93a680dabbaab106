/*
 * Checks that PaymentDetails.seal returns a sealed copy of the details and hands back a new secret
 * key on each call through a one-element array. It also checks that a copy opens only with the raw
 * AES bytes of its own key.
 */
package net.telvaza.gamecommerce.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.util.Arrays;

import javax.crypto.SealedObject;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

import net.telvaza.gamecommerce.stubs.StandInGame;

public class PaymentDetailsTest {
	@Test
	public void sealedDetailsOpenOnlyWithTheirOwnFreshKey() throws Exception {
		PaymentDetails details = new PaymentDetails(new StandInGame());
		SecretKey[] ret = new SecretKey[1];
		SealedObject sealed = details.seal(ret);
		// The second seal call overwrites ret[0], so the first key must be kept here.
		SecretKey first = ret[0];
		SealedObject other = details.seal(ret);
		assertFalse(Arrays.equals(first.getEncoded(), ret[0].getEncoded()));

		PaymentDetails opened = (PaymentDetails) sealed.getObject(new SecretKeySpec(first.getEncoded(), "AES"));
		assertEquals(StandInGame.TITLE, opened.getTitle());
		// fail throws an AssertionError, which is not an Exception, so the catch below takes only
		// a refusal to open.
		try {
			other.getObject(new SecretKeySpec(first.getEncoded(), "AES"));
			fail("opened with another key");
		} catch (Exception expected) {
		}
	}
}
