/*
 * Checks ValidateUtil's tests for names, postal addresses, email addresses and phone numbers
 * against samples they must accept or refuse.
 */
package net.telvaza.gamecommerce.shared;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidateUtilTest {
	@Test
	public void namesAndAddressesNeedTextWithoutControlCharacters() {
		assertTrue(ValidateUtil.isName("Ann O'Neil"));
		assertFalse(ValidateUtil.isName(""));
		// Digits alone are refused as a name, while the apostrophe and space above pass.
		assertFalse(ValidateUtil.isName("1234"));
		assertTrue(ValidateUtil.isAddress("1 High Street"));
		assertFalse(ValidateUtil.isAddress(""));
		// A tab inside otherwise plain text is enough to refuse an address.
		assertFalse(ValidateUtil.isAddress("1 High\tStreet"));
	}

	@Test
	public void emailNeedsAUserAndADottedDomain() {
		assertTrue(ValidateUtil.isEmail("ann@mail.example"));
		assertFalse(ValidateUtil.isEmail("ann.example"));
		// A domain with no dot is refused, as is a space in the user part below.
		assertFalse(ValidateUtil.isEmail("ann@example"));
		assertFalse(ValidateUtil.isEmail("ann smith@mail.example"));
	}

	@Test
	public void phoneTakesSixDigitsOrMoreAmongSeparators() {
		// Thirteen digits among a plus sign, brackets, spaces and a hyphen pass, while five bare
		// digits are refused.
		assertTrue(ValidateUtil.isPhone("+44 (0)20 7946-0000"));
		assertFalse(ValidateUtil.isPhone("12345"));
		assertFalse(ValidateUtil.isPhone("0207 call me"));
	}
}
