/*
 * Tests the card page of the purchase wizard. The setup fills in a valid card that expires this
 * month; each test then changes fields and checks both the message checkValid returns and whether
 * the page turned the Next button on.
 */
package net.telvaza.gamecommerce.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import javax.swing.JLabel;

import org.junit.Before;
import org.junit.Test;

import net.telvaza.gamecommerce.shared.CreditCard;
import net.telvaza.gamecommerce.shared.Game;

public class BuyPage2Test {
	/**
	 * Years are cut to two digits by subtracting 2000, and Calendar.MONTH counts from zero, hence
	 * the +1 on the next line.
	 */
	private final int year = Calendar.getInstance().get(Calendar.YEAR) - 2000;
	private final int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
	private final BuyPage2 page = new BuyPage2();
	private boolean nextEnabled;

	@Before
	public void fillACreditCardExpiringThisMonth() {
		// The dialog records every setNextButtonEnabled call, so the tests can see what checkValid
		// did to the Next button.
		page.setWizardDialog(new WizardDialog() {
			public Game getGame() {
				return null;
			}

			public void setNextButtonEnabled(boolean enabled, String tooltip) {
				nextEnabled = enabled;
			}
		});
		page.init();
		page.setCCName("Ann Buyer");
		page.setCCNumber("4111111111111111");
		page.setCCExpiryMonth(month);
		page.setCCExpiryYear(year);
	}

	@Test
	public void creditCardPassesUntilItsExpiryYearIsPast() {
		assertNull(page.checkValid());
		assertTrue(nextEnabled);
		page.setCCExpiryYear(year - 1);
		assertEquals("Invalid expiry year.", page.checkValid());
		assertFalse(nextEnabled);
	}

	@Test
	public void debitCardNeedsAnIssueNumberAndAStartDateNotInTheFuture() {
		page.setCCType(CreditCard.DEBIT);
		// Child 11 of the page's panel is the issue number label, which is visible once a debit
		// card is chosen.
		JLabel issue = (JLabel) page.gui.getComponent(11);
		assertEquals("Issue Number", issue.getText());
		assertTrue(issue.isVisible());
		assertEquals("You must enter an issue number for debit cards.", page.checkValid());
		page.setCCIssueNumber(21);
		assertEquals("Invalid issue number.", page.checkValid());
		page.setCCIssueNumber(3);
		page.setCCStartMonth(month);
		page.setCCStartYear(year + 1);
		assertEquals("Invalid start year.", page.checkValid());
		page.setCCStartYear(year);
		assertNull(page.checkValid());
		assertTrue(nextEnabled);
	}
}
