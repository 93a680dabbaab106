/*
 * Shows a modal dialog that asks for an e-mail address and an authorisation code, then registers
 * the given game through a remote registration service found by RMI naming. The constructor builds
 * the layout and wires three listeners: Register, Cancel and the window's close box. A successful
 * call stores the returned RegistrationDetails on the Game and closes the dialog. Any failure
 * leaves the dialog open with the typed values for another try. Callers construct the dialog, then
 * call open().
 */
package net.telvaza.gamecommerce.client;

import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.rmi.Naming;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.telvaza.gamecommerce.shared.Game;
import net.telvaza.gamecommerce.shared.RegistrationDetails;
import net.telvaza.gamecommerce.shared.RegistrationServerRemote;

public class RegisterWindow {
	private JDialog window = new JDialog();

	private HTMLTextArea jtaBlurb;

	private JLabel jlEmail;
	private JLabel jlAuthCode;

	private JTextField jtfEmail;
	private JTextField jtfAuthCode;

	private JButton jbOK;
	private JButton jbCancel;

	/**
	 * The game supplies the title used in the blurb, the button and the dialog title, and the
	 * version, affiliate and configuration sent with the registration.
	 */
	public RegisterWindow(final Game game) {
		// Because the dialog is modal, setVisible(true) in open() blocks the calling thread until
		// close() hides it.
		window.setModal(true);
		window.setResizable(false);

		Container c = window.getContentPane();
		c.setLayout(new GridBagLayout());

		// Blurb
		jtaBlurb = new HTMLTextArea(new StringBuffer("<html><div style=\"font-family:arial,sans-serif; font-size:9px\">This copy of <b>")
						.append(game.getTitle())
						.append("</b> is not yet registered. If you have purchased the full version, you now need to register on-line with Northwind Studio. ")
						.append("Please ensure that you are connected to the internet ")
						.append("and enter your e-mail address and the authorisation code that was sent to you when you purchased ")
						.append("<b>").append(game.getTitle()).append("</b>.</div></html>")
						.toString());

		// Grid layout: row 0 holds the blurb across both columns with weight 1,1, so it takes the
		// spare space. Rows 1 and 2 hold label and field pairs, and row 3 holds the button panel
		// across both columns.
		c.add(jtaBlurb, new GridBagConstraints(0, 0, 2, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(4, 4, 2, 4), 0, 0));
		c.add(jlEmail = new JLabel("Your email address"), new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(2, 4, 2, 2), 0, 0));
		c.add(jlAuthCode = new JLabel("Your authorisation code"), new GridBagConstraints(0, 2, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(2, 4, 2, 2), 0, 0));
		// An x weight of 1 lets the fields stretch over the remaining width while the labels keep
		// their preferred size, right-aligned.
		c.add(jtfEmail = new JTextField(), new GridBagConstraints(1, 1, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(2, 2, 2, 4), 0, 0));
		c.add(jtfAuthCode = new JTextField(), new GridBagConstraints(1, 2, 1, 1, 1, 0, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(2, 2, 2, 4), 0, 0));
		// The code field's input handling comes from the LimitedSizeDocument set here, before the
		// dialog is shown.
		jtfAuthCode.setDocument(new LimitedSizeDocument(14, false));

		JPanel buttonsPanel = new JPanel(new GridBagLayout());

		buttonsPanel.add(jbOK = new JButton("Register"), new GridBagConstraints(0, 0, 1, 1, 1, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
		buttonsPanel.add(jbCancel = new JButton(new StringBuffer("I haven't bought ").append(game.getTitle()).append(" yet!").toString()), new GridBagConstraints(1, 0, 1, 1, 1, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));

		c.add(buttonsPanel, new GridBagConstraints(0, 3, 2, 1, 1, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));

		jbOK.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Trimming drops stray spaces from both values. An empty field is still sent,
				// because nothing is checked locally.
				String email = jtfEmail.getText().trim();
				String authCode = jtfAuthCode.getText().trim();

				try {
					// The lookup runs on each click, so a missing network or an unbound name ends
					// in the same catch as a rejected registration.
					RegistrationServerRemote server = (RegistrationServerRemote) Naming.lookup("//northwind.example/registration");
					System.err.println(new StringBuffer("Performing registration: ").append(email).toString());
					RegistrationDetails rd = server.register(email, authCode, game.getTitle(), game.getVersion(), game.getAffiliate(), game.getConfiguration());
					System.err.println("Success");
					// The details are stored on the game before the success message, so they are
					// kept even if the dialog is then closed some other way.
					game.setRegistrationDetails(rd);
					JOptionPane.showMessageDialog(window, new StringBuffer("Congratulations! Your copy of ").append(game.getTitle()).append(" has been successfully registered to you. Enjoy the game!").toString(), "Registration Success", JOptionPane.ERROR_MESSAGE);
					// close() runs only on success; on failure the dialog and its text stay as
					// they were.
					close();
				} catch (final Exception e) {
					// Exception covers lookup errors, RemoteException and anything register
					// throws; the user sees one generic message.
					e.printStackTrace(System.err);
					JOptionPane.showMessageDialog(window, "<html><div style=\"font-family:arial,sans-serif; font-size:9px\">Your registration didn't work for some reason! Please try again and carefully check your typing, or contact <a href=\"mailto:support@northwind.example\">support@northwind.example</a> and ask for help.</div></html>", "Registration Failed", JOptionPane.ERROR_MESSAGE);
				}
			}
		});
		jbCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				close();
			}
		});

		window.setTitle(new StringBuffer("Register ").append(game.getTitle()).toString());
		window.setSize(300, 200);
		// With DO_NOTHING_ON_CLOSE, the title-bar close goes only through the listener below,
		// which calls close() just as Cancel does.
		window.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		// Centring follows setSize so that the final size is used for placement.
		WindowUtil.centre(window);
		window.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				close();
			}
		});
	}

	public void open() {
		window.setVisible(true);
		window.toFront();
		jtfEmail.requestFocus();
	}

	/**
	 * Hides the dialog and then disposes it to release its native resources. It is reached from
	 * Cancel, from the close box and after a successful registration.
	 */
	public void close() {
		window.setVisible(false);
		window.dispose();
	}
}
