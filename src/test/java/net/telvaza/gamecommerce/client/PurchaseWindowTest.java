/*
 * Drives the whole purchase wizard through its window as a buyer would, against RMI servers
 * started once for the class. It then checks what a paid or a refused payment leaves in the game
 * and on screen. Each page's fields are set through that page's setter interface on the event
 * thread. Pages are moved by clicking Next and waiting for the wizard's current page.
 */
package net.telvaza.gamecommerce.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.awt.Window;
import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.Calendar;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import net.telvaza.gamecommerce.server.PaymentServerImpl;
import net.telvaza.gamecommerce.server.StandInServers;
import net.telvaza.gamecommerce.shared.PaymentDetails;
import net.telvaza.gamecommerce.shared.PaymentResult;
import net.telvaza.gamecommerce.shared.RegistrationDetails;
import net.telvaza.gamecommerce.stubs.StandInGame;

public class PurchaseWindowTest {
	/** A billing server that takes the payment: test code alone may answer paid */
	static class PaidServer extends PaymentServerImpl {
		private static final long serialVersionUID = 1L;

		PaidServer() throws RemoteException {
		}

		/**
		 * Answers only once a PleaseWaitDialog is showing, so a paid purchase also proves the wait
		 * dialog is up while payment runs; if interrupted it returns null.
		 */
		protected PaymentResult pay(PaymentDetails details) {
			try {
				Gui.waitFor("the wait dialog", () -> Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof PleaseWaitDialog && w.isShowing()));
			} catch (InterruptedException e) {
				return null;
			}
			return new PaymentResult(new RegistrationDetails(details.getTitle(), details.getDeliveryName(), "1 High St", details.getEmail(), "PAIDKEY"), null);
		}
	}

	private final StandInGame game = new StandInGame();
	private final PurchaseWindow wizard = new PurchaseWindow(game);

	@BeforeClass
	public static void startServers() throws Exception {
		StandInServers.start();
	}

	@After
	public void closeWizard() throws Exception {
		// Puts the plain PaymentServerImpl back under the name, so a PaidServer bound by one test
		// cannot make a later test's purchase succeed.
		StandInServers.start().rebind("ingamepayment", new PaymentServerImpl());
		SwingUtilities.invokeAndWait(wizard::close);
	}

	private AbstractButton button(String text) {
		return (AbstractButton) Gui.find(wizard.window, JButton.class, text);
	}

	/**
	 * The click is posted to run later, so this wait is what keeps the next step from acting on
	 * the old page.
	 */
	private void next(final int page) throws Exception {
		Gui.click(button("Next >"));
		Gui.waitFor("page " + page, () -> wizard.current == page);
	}

	/**
	 * Opens the wizard and fills its pages up to the last, as a buyer would
	 */
	private void fillToLastPage() throws Exception {
		wizard.open();
		Gui.waitFor("the wizard", wizard.window::isShowing);
		next(1);
		SwingUtilities.invokeAndWait(() -> {
			PaymentDetails.UserDetailsSetter user = (PaymentDetails.UserDetailsSetter) wizard.page[1];
			user.setDeliveryName("Ann Buyer");
			user.setEmail("ann@mail.example");
			user.setPhone("020 7946 0000");
		});
		next(2);
		SwingUtilities.invokeAndWait(() -> {
			PaymentDetails.CreditCardDetailsSetter card = (PaymentDetails.CreditCardDetailsSetter) wizard.page[2];
			card.setCCName("Ann Buyer");
			card.setCCNumber("4111111111111111");
			card.setCCExpiryMonth(12);
			// The card expires in December of the next year, so it passes the expiry check
			// whenever the test runs.
			card.setCCExpiryYear((Calendar.getInstance().get(Calendar.YEAR) + 1) % 100);
		});
		next(3);
		SwingUtilities.invokeAndWait(() -> {
			PaymentDetails.CreditCardAddressDetailsSetter address = (PaymentDetails.CreditCardAddressDetailsSetter) wizard.page[3];
			address.setAddress1("1 High St");
			address.setAddress2("Old Town");
			address.setAddress3("London");
			address.setStateOrCounty("Greater London");
			address.setPostCode("SW1A 1AA");
			address.setCountry("United Kingdom");
		});
		next(4);
		// Ticks components 0 to 2 of the last page and leaves component 3 alone; the unpaid test
		// clicks that one as dontBill.
		for (int i = 0; i < 3; i++) {
			Gui.click((AbstractButton) wizard.page[4].gui.getComponent(i));
		}
		Gui.waitFor("Finish on", () -> button("Finish").isEnabled());
	}

	@Test
	public void paidPurchaseRegistersTheGame() throws Exception {
		StandInServers.start().rebind("ingamepayment", new PaidServer());
		fillToLastPage();
		Gui.click(button("Finish"));
		assertEquals("Message: Purchase Successful", Gui.answerMessage());
		assertEquals("PAIDKEY", new String(game.registrationDetails.getRegCode(), "UTF-8"));
	}

	@Test
	public void unpaidPurchaseFailsAndTheBoxThatBlocksShowsItsMessage() throws Exception {
		fillToLastPage();
		AbstractButton dontBill = (AbstractButton) wizard.page[4].gui.getComponent(3);
		// With the fourth box ticked too, Finish gives an "Invalid details" message. Clicking it
		// again unticks it, and the PaymentServerImpl bound by closeWizard then fails the payment.
		Gui.click(dontBill);
		Gui.click(button("Finish"));
		assertEquals("Invalid details: Pay attention! Read the dialog again more carefully and uncheck one of the checkboxes...", Gui.answerMessage());
		Gui.click(dontBill);
		Gui.click(button("Finish"));
		assertEquals("Message: Purchase Failed - Unable to Pay", Gui.answerMessage());
		assertNull(game.registrationDetails);
	}

	@Test
	public void emptyNameKeepsNextOff() throws Exception {
		wizard.open();
		Gui.waitFor("the wizard", wizard.window::isShowing);
		next(1);
		SwingUtilities.invokeAndWait(() -> ((PaymentDetails.UserDetailsSetter) wizard.page[1]).setEmail("ann@mail.example"));
		// Only the e-mail is set, so Next stays off and its tooltip carries the missing-name
		// message.
		assertFalse(button("Next >").isEnabled());
		assertEquals("You must enter a name.", button("Next >").getToolTipText());
	}
}
