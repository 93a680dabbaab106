/*
 * Opens the register window and enters an e-mail and an authorisation code. It then checks that a
 * registration the started servers refuse shows a failure message and hands the game no
 * registration.
 */
package net.telvaza.gamecommerce.client;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import net.telvaza.gamecommerce.server.StandInServers;
import net.telvaza.gamecommerce.stubs.StandInGame;

public class RegisterWindowTest {
	@Test
	public void refusedRegistrationShowsFailureAndGivesTheGameNothing() throws Exception {
		StandInServers.start();
		StandInGame game = new StandInGame();
		final RegisterWindow register = new RegisterWindow(game);
		// Opened on the event thread without waiting, so the test can go on to find the dialog by
		// its title while it shows.
		SwingUtilities.invokeLater(register::open);
		final JDialog[] dialog = new JDialog[1];
		Gui.waitFor("the register window", () -> {
			Window[] windows = Window.getWindows();
			for (int i = 0; i < windows.length; i++) {
				if (windows[i].isShowing() && windows[i] instanceof JDialog && ((JDialog) windows[i]).getTitle().equals("Register " + StandInGame.TITLE)) {
					dialog[0] = (JDialog) windows[i];
				}
			}
			return dialog[0] != null;
		});
		// Components 3 and 4 of the content pane are taken as the e-mail and code fields; a change
		// to the layout breaks these indexes.
		SwingUtilities.invokeAndWait(() -> {
			((JTextField) dialog[0].getContentPane().getComponent(3)).setText("ann@mail.example");
			((JTextField) dialog[0].getContentPane().getComponent(4)).setText("ABCD-EFGH-IJKL");
		});
		Gui.click((AbstractButton) Gui.find(dialog[0], JButton.class, "Register"));
		assertTrue(Gui.answerMessage().startsWith("Registration Failed: "));
		assertNull(game.registrationDetails);
		SwingUtilities.invokeAndWait(register::close);
	}
}
