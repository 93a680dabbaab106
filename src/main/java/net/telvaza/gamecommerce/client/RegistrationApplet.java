/*
 * Applet that records a registration locally from its page parameters. init reads game, email,
 * address, key and name, then asks RegistrationDetails whether this game is already registered; if
 * so, it disables the button. A click builds RegistrationDetails from the five parameters, saves
 * them with toPreferences and sends the browser to a success page.
 */
package net.telvaza.gamecommerce.client;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JApplet;
import javax.swing.JButton;

import net.telvaza.gamecommerce.shared.RegistrationDetails;

/**
 *
 * Applet which provides a production registration system.
 *
 */
public class RegistrationApplet extends JApplet implements ActionListener {
	private static final long serialVersionUID = 1L;

	private String game;
	private String email;
	private String address;
	private String key;
	private String name;

	private final JButton jb = new JButton();

	public RegistrationApplet() {
		getContentPane().setBackground(Color.white);
		getContentPane().add(jb);
		jb.addActionListener(this);
	}

	/**
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		jb.setText("Your game has been registered.");
		// Disabling the button stops a second click from storing the details again.
		jb.setEnabled(false);
		RegistrationDetails reg = new RegistrationDetails(game, name, address, email, key);
		reg.toPreferences();
		try {
			getAppletContext().showDocument(new URL(new StringBuffer("http://www.northwind.example/registration/success.php?game=").append(game).append("&email=").append(email).toString()));
		} catch (MalformedURLException e1) {
			// A bad address only prints a trace; the details were already saved above.
			e1.printStackTrace(System.err);
		}
	}

	public void init() {
		// getParameter returns null for any parameter the page does not supply.
		game = getParameter("game");
		email = getParameter("email");
		address = getParameter("address");
		key = getParameter("key");
		name = getParameter("name");

		try {
			RegistrationDetails reg = RegistrationDetails.checkRegistration(game);
			if (reg == null) {
				jb.setText("Click here to register your game");
			} else {
				jb.setText(new StringBuffer("You have already registered ").append(game).append(".").toString());
				jb.setEnabled(false);
			}
		} catch (Exception e) {
			jb.setText("Click here to register your game");
		}
	}

	/**
	 * @see java.applet.Applet#destroy()
	 */
	public void destroy() {
	}
}
