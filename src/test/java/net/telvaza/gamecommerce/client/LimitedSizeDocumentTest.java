/*
 * Checks that LimitedSizeDocument drops a whole insertion rather than part of it.
 */
package net.telvaza.gamecommerce.client;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LimitedSizeDocumentTest {
	@Test
	public void refusesWholeInsertionsPastItsLengthOrWithNonDigitsWhenNumeric() throws Exception {
		LimitedSizeDocument number = new LimitedSizeDocument(4, true);
		number.insertString(0, "12", null);
		// "3a" fails on its letter and "345" would make five digits, so both leave "12"; "34" then
		// brings it to exactly four.
		number.insertString(2, "3a", null);
		number.insertString(2, "345", null);
		number.insertString(2, "34", null);
		assertEquals("1234", number.getText(0, number.getLength()));

		LimitedSizeDocument text = new LimitedSizeDocument(3, false);
		text.insertString(0, "a b", null);
		text.insertString(3, "c", null);
		assertEquals("a b", text.getText(0, text.getLength()));
	}
}
