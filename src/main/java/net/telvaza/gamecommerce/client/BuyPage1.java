/*
 * Builds the wizard page that collects a name, phone number and email address, and serves as both
 * reader and writer of those values for PaymentDetails. Every edit to any of the three fields
 * reruns checkValid. checkValid tests them with ValidateUtil and enables or disables the wizard's
 * Next button, passing the first error message it finds. toPaymentDetails hands this page to
 * PaymentDetails as the source of the values, and the setters write values back into the fields;
 * the password accessors hold nothing.
 */
package net.telvaza.gamecommerce.client;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import net.telvaza.gamecommerce.shared.PaymentDetails;
import net.telvaza.gamecommerce.shared.ValidateUtil;

/**
 * The user details page.
 */
class BuyPage1 extends WizardGUI implements PaymentDetails.UserDetailsEditor {
	// Components
	private JLabel name_label = new JLabel("Your name");
	private JLabel phone_label = new JLabel("Your phone number");
	private JLabel email_label = new JLabel("Your email address");
	private JTextField name_textfield = new JTextField();
	private JTextField phone_textfield = new JTextField();
	private JTextField email_textfield = new JTextField();

	/**
	 * Lays the page out as a two-column grid, one row per field. Labels sit right-aligned in
	 * column 0. Text fields go in column 1 with weightx 1.0, so they take up any extra width.
	 */
	BuyPage1() {
		gui.add(name_label, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
												   GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
		gui.add(phone_label, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
												   GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
		gui.add(email_label, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
												   GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
		gui.add(name_textfield, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0,
												   GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
		gui.add(phone_textfield, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0,
												   GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
		gui.add(email_textfield, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
												   GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));

		// One listener is shared by all three documents, so any insert, removal or attribute
		// change in any field revalidates the whole page and keeps the Next button in step with
		// the current text.
		DocumentListener listener = new DocumentListener() {
			public void changedUpdate(DocumentEvent e) {
				checkValid();
			}

			public void insertUpdate(DocumentEvent e) {
				checkValid();
			}

			public void removeUpdate(DocumentEvent e) {
				checkValid();
			}
		};
		name_textfield.getDocument().addDocumentListener(listener);
		phone_textfield.getDocument().addDocumentListener(listener);
		email_textfield.getDocument().addDocumentListener(listener);
	}

	/* (non-Javadoc)
	 * @see net.telvaza.gamecommerce.client.WizardGUI#checkValid()
	 */
	public String checkValid() {
		// Values are trimmed before checking, as the getters below also trim, so surrounding
		// spaces never count toward validity.
		String email = email_textfield.getText().trim();
		String name = name_textfield.getText().trim();
		String phone = phone_textfield.getText().trim();
		String message = null;
		boolean valid = true;
		// Fields are tested in the order name, email, phone, and only the first failure's message
		// is kept. For example, a blank name with a bad email reports only the name message. A
		// null message means every check passed.
		if (!ValidateUtil.isName(name)) {
			message = "You must enter a name.";
			valid = false;
		} else if (!ValidateUtil.isEmail(email)) {
			message = "You must enter a valid e-mail address.";
			valid = false;
		} else if (!ValidateUtil.isPhone(phone)) {
			message = "You must enter a valid phone number";
			valid = false;
		}
		// Runs on every keystroke, so the Next button is enabled exactly when the returned message
		// is null.
		getWizardDialog().setNextButtonEnabled(valid, message);
		return message;
	}

	/* (non-Javadoc)
	 * @see net.telvaza.gamecommerce.client.WizardGUI#getInstructions()
	 */
	public String getInstructions() {
		return new StringBuffer("Firstly we need your name, email address and phone number. We will only use this information in connection with your purchase (see <a href=\"")
			.append("http://").append(getWizardDialog().getGame().getWebsite()).append("\">")
			.append(getWizardDialog().getGame().getWebsite()).append("</a> for our privacy statement).<br><br>")
			.append("If you would like to buy <b>").append(getWizardDialog().getGame().getTitle()).append("</b> as a gift for someone, enter their name and email here instead. Please note that ")
			.append("the email address and phone number must be accurate in case our payment processor needs to contact you.")
			.toString();
	}

	/* (non-Javadoc)
	 * @see net.telvaza.gamecommerce.client.WizardGUI#getTitle()
	 */
	public String getTitle() {
		return "Step 2 of 5";
	}

	/**
	 * @see net.telvaza.gamecommerce.shared.PaymentDetails.UserDetailsEditor#toPaymentDetails(net.telvaza.gamecommerce.shared.PaymentDetails)
	 */
	public void toPaymentDetails(PaymentDetails paymentDetails) {
		// Passes this page as the getter, so PaymentDetails pulls name, email, phone and password
		// through the accessor methods below.
		paymentDetails.fromUserDetailsGetter(this);
	}

	/**
	 * @see net.telvaza.gamecommerce.shared.PaymentDetails.UserDetailsGetter#getEmail()
	 */
	public String getEmail() {
		// Trimmed the same way checkValid trims, so the stored value is the one that was
		// validated.
		return email_textfield.getText().trim();
	}

	/**
	 * @see net.telvaza.gamecommerce.shared.PaymentDetails.UserDetailsGetter#getPassword()
	 */
	public char[] getPassword() {
		// This page has no password field, so PaymentDetails always receives null here.
		return null;
	}

	/**
	 * @see net.telvaza.gamecommerce.shared.PaymentDetails.UserDetailsGetter#getPhone()
	 */
	public String getPhone() {
		return phone_textfield.getText().trim();
	}

	/**
	 * @see net.telvaza.gamecommerce.shared.PaymentDetails.UserDetailsGetter#getDeliveryName()
	 */
	public String getDeliveryName() {
		return name_textfield.getText().trim();
	}

	/**
	 * @see net.telvaza.gamecommerce.shared.PaymentDetails.UserDetailsSetter#setEmail(java.lang.String)
	 */
	public void setEmail(String email) {
		// setText on a text field replaces its document content, which fires the document
		// listener. Filling fields from saved details therefore revalidates the page as well.
		email_textfield.setText(email);
	}

	/**
	 * @see net.telvaza.gamecommerce.shared.PaymentDetails.UserDetailsSetter#setPassword(char[])
	 */
	public void setPassword(char[] password) {
		// NOP
	}

	/**
	 * @see net.telvaza.gamecommerce.shared.PaymentDetails.UserDetailsSetter#setPhone(java.lang.String)
	 */
	public void setPhone(String phone) {
		phone_textfield.setText(phone);
	}

	/**
	 * @see net.telvaza.gamecommerce.shared.PaymentDetails.UserDetailsSetter#setDeliveryName(java.lang.String)
	 */
	public void setDeliveryName(String name) {
		name_textfield.setText(name);
	}
}
