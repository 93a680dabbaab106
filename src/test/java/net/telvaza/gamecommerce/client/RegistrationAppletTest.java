/*
 * Runs the registration applet with page parameters given through StandInBrowser. It checks that
 * the button stores the registration in the user's preferences and opens the success page, and
 * that a later init sees the stored registration.
 */
package net.telvaza.gamecommerce.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.prefs.Preferences;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

import net.telvaza.gamecommerce.shared.RegistrationDetails;
import net.telvaza.gamecommerce.stubs.StandInBrowser;
import net.telvaza.gamecommerce.stubs.StandInGame;

public class RegistrationAppletTest {
	@Test
	public void clickStoresTheRegistrationOnceAndOpensTheSuccessPage() throws Exception {
		// Removes any registration left in preferences by an earlier run, so init starts
		// unregistered.
		Preferences.userNodeForPackage(RegistrationDetails.class).node(StandInGame.TITLE).removeNode();
		StandInBrowser browser = new StandInBrowser(new String[] { "game=" + StandInGame.TITLE, "name=Ann Buyer", "address=1 High St", "email=ann@mail.example", "key=ABCD-EFGH" });
		final RegistrationApplet applet = new RegistrationApplet();
		applet.setStub(browser);
		// The button exists before init, so the same reference is read after each init.
		final JButton button = (JButton) Gui.find(applet.getContentPane(), JButton.class, null);

		SwingUtilities.invokeAndWait(applet::init);
		assertEquals("Click here to register your game", button.getText());
		assertNull(RegistrationDetails.checkRegistration(StandInGame.TITLE));

		SwingUtilities.invokeAndWait(button::doClick);
		assertEquals("ABCD-EFGH", new String(RegistrationDetails.checkRegistration(StandInGame.TITLE).getRegCode(), "UTF-8"));
		assertEquals("http://www.northwind.example/registration/success.php?game=Test Game&email=ann@mail.example", browser.shownDocument.toString());

		// A second init now reads the stored key and relabels the button.
		SwingUtilities.invokeAndWait(applet::init);
		assertEquals("You have already registered Test Game.", button.getText());
	}
}
