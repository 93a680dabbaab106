/*
 * Builds the card-details wizard page: a credit or debit choice, name, number, expiry date, and,
 * for debit cards only, a start date and an issue number. Choosing a card type runs
 * enableControls, which shows or hides the debit-only controls and stores the matching CreditCard
 * in creditCard. Every text edit and every type change reruns checkValid, which reads that stored
 * type. checkValid tests the name, then the debit fields, then the expiry date, and finally lets
 * the CreditCard validate the number. It enables Next only when no message results. The getters
 * parse the two-digit fields as typed for PaymentDetails, and the setters write values back,
 * zero-padded where needed.
 */
package net.telvaza.gamecommerce.client;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Calendar;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import net.telvaza.gamecommerce.shared.CreditCard;
import net.telvaza.gamecommerce.shared.PaymentDetails;
import net.telvaza.gamecommerce.shared.ValidateUtil;

/**
 * The credit card entry page
 */
class BuyPage2 extends WizardGUI implements PaymentDetails.CreditCardDetailsEditor {
	// Fields
	private JLabel type_label;
	private JLabel name_label;
	private JLabel number_label;
	private JLabel expiry_label;
	private JLabel start_label;
	private JLabel issue_label;
	private JLabel slash1_label;
	private JLabel slash2_label;
	private JRadioButton type_credit_radiobutton;
	private JRadioButton type_debit_radiobutton;
	private JTextField name_textfield;
	private JTextField number_textfield;
	private JPanel expiry_panel;
	private JTextField expiry_month_textfield;
	private JTextField expiry_year_textfield;
	private JPanel start_panel;
	private JTextField start_month_textfield;
	private JTextField start_year_textfield;
	private JTextField issue_textfield;
	private ButtonGroup card_buttongroup;
	private CreditCard creditCard;

	/**
	 * Handle events
	 */
	private class EventHandler implements ActionListener, DocumentListener {
		/**
		 * One instance serves both as the radio buttons' action listener and as the listener on
		 * every text field's document.
		 */
		EventHandler() {
			super();
		}

		/**
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {
			// Action events come only from the two radio buttons. enableControls must run first so
			// that creditCard holds the newly chosen type before checkValid reads it.
			enableControls();
			checkValid();
		}

		/**
		 * @see javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.DocumentEvent)
		 */
		public void changedUpdate(DocumentEvent e) {
			checkValid();
		}

		/**
		 * @see javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent)
		 */
		public void insertUpdate(DocumentEvent e) {
			checkValid();
		}

		/**
		 * @see javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent)
		 */
		public void removeUpdate(DocumentEvent e) {
			checkValid();
		}
	}
	/**
	 * A single handler is reused for every component.
	 */
	private final EventHandler eventHandler = new EventHandler();
	/**
	 * Two-digit current year, counted from 2000. For example, 2024 gives 24.
	 */
	private int thisYear = Calendar.getInstance().get(Calendar.YEAR) - 2000;
	/**
	 * Calendar.MONTH counts from 0, so adding 1 gives 1 to 12 and can be compared directly with
	 * typed months.
	 */
	private int thisMonth;

	/**
	 * Constructor
	 */
	BuyPage2() {
		// Rejects a clock reading earlier than 2003 by throwing from the constructor, so the page
		// is never built in that case.
		if (thisYear < 3) {
			throw new RuntimeException("Date is incorrectly set.");
		}

		thisMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;

		type_label = new JLabel("Card Type");
		name_label = new JLabel("Name on Card");
		number_label = new JLabel("Card Number");
		expiry_label = new JLabel("Expiry Date (MM/YY)");
		start_label = new JLabel("Start Date (MM/YY)");
		issue_label = new JLabel("Issue Number");
		slash1_label = new JLabel("/");
		slash2_label = new JLabel("/");
		// The radio button captions come from the CreditCard constants, so they always match the
		// types that getCCType returns.
		type_credit_radiobutton = new JRadioButton(CreditCard.CREDIT.getName());
		type_debit_radiobutton = new JRadioButton(CreditCard.DEBIT.getName());
		name_textfield = new JTextField(40);
		number_textfield = new JTextField(16);
		expiry_panel = new JPanel(new GridBagLayout());
		expiry_month_textfield = new JTextField(2);
		expiry_year_textfield = new JTextField(2);
		start_panel = new JPanel(new GridBagLayout());
		start_month_textfield = new JTextField(2);
		start_year_textfield = new JTextField(2);
		issue_textfield = new JTextField(2);
		// The group allows only one of the two buttons to be selected at a time.
		card_buttongroup = new ButtonGroup();
		card_buttongroup.add(type_credit_radiobutton);
		card_buttongroup.add(type_debit_radiobutton);

		// Each field gets a LimitedSizeDocument sized to its column count, with the flag false
		// only for the name. This must happen before the listeners are attached below, because
		// getDocument would otherwise return the replaced documents and edits would not be seen.
		name_textfield.setDocument(new LimitedSizeDocument(40, false));
		number_textfield.setDocument(new LimitedSizeDocument(16, true));
		expiry_month_textfield.setDocument(new LimitedSizeDocument(2, true));
		expiry_year_textfield.setDocument(new LimitedSizeDocument(2, true));
		start_month_textfield.setDocument(new LimitedSizeDocument(2, true));
		start_year_textfield.setDocument(new LimitedSizeDocument(2, true));
		issue_textfield.setDocument(new LimitedSizeDocument(2, true));

		// Grid rows: type in rows 0 and 1 (one radio button each), name in row 2, number in 3,
		// expiry in 4, start date in 5, issue number in 6.
		gui.add(type_label, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
												   GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
		gui.add(name_label, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
												   GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
		gui.add(number_label, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
												   GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
		gui.add(expiry_label, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
												   GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
		gui.add(start_label, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0,
												   GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
		gui.add(type_credit_radiobutton, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
												   GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 0, 2, 2), 0, 0));
		gui.add(type_debit_radiobutton, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
												   GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 2, 2), 0, 0));
		gui.add(name_textfield, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
												   GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
		gui.add(number_textfield, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
												   GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
		// Each date panel holds month, slash and year in its own three-column grid, and is
		// left-aligned without filling the row.
		gui.add(expiry_panel, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0,
												   GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		gui.add(start_panel, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0,
												   GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		gui.add(issue_label, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0,
												   GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 0, 0));
		// ipadx 16 widens the two-column issue field beyond its preferred width.
		gui.add(issue_textfield, new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0,
												   GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 2, 2, 2), 16, 0));

		expiry_panel.add(expiry_month_textfield, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
												   GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 16, 0));
		expiry_panel.add(slash1_label, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
												   GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
		expiry_panel.add(expiry_year_textfield, new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0,
												   GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 16, 0));

		start_panel.add(start_month_textfield, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
												   GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 16, 0));
		start_panel.add(slash2_label, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
												   GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 0, 0));
		start_panel.add(start_year_textfield, new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0,
												   GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(2, 2, 2, 2), 16, 0));

		// Attached after every setDocument call so that each listener lands on the final document.
		type_credit_radiobutton.addActionListener(eventHandler);
		type_debit_radiobutton.addActionListener(eventHandler);
		name_textfield.getDocument().addDocumentListener(eventHandler);
		number_textfield.getDocument().addDocumentListener(eventHandler);
		expiry_month_textfield.getDocument().addDocumentListener(eventHandler);
		expiry_year_textfield.getDocument().addDocumentListener(eventHandler);
		start_month_textfield.getDocument().addDocumentListener(eventHandler);
		start_year_textfield.getDocument().addDocumentListener(eventHandler);
		issue_textfield.getDocument().addDocumentListener(eventHandler);
	}

	/**
	 * @see net.telvaza.gamecommerce.client.WizardGUI#init()
	 */
	public void init() {
		// Selects credit as the default and calls enableControls directly, so that creditCard is
		// set and the debit-only controls start hidden.
		type_credit_radiobutton.setSelected(true);
		enableControls();
	}

	/**
	 * Enable/ disable date of issue/ issue number
	 */
	private void enableControls() {
		// Only the start panel's contents and label are hidden, not the panel itself.
		boolean checked = type_debit_radiobutton.isSelected();
		issue_label.setVisible(checked);
		issue_textfield.setVisible(checked);
		start_label.setVisible(checked);
		start_month_textfield.setVisible(checked);
		start_year_textfield.setVisible(checked);
		slash2_label.setVisible(checked);
		// Keeps creditCard in step with the selection. Both checkValid and the issue and start
		// getters depend on it.
		if (checked) {
			creditCard = CreditCard.DEBIT;
		} else {
			creditCard = CreditCard.CREDIT;
		}
	}

	/* (non-Javadoc)
	 * @see net.telvaza.gamecommerce.client.WizardGUI#checkValid()
	 */
	public String checkValid() {
		// Each later stage runs only while message is still null, so the first failing stage
		// decides the message. A null result means the page is valid.
		String message = null;

		String name = name_textfield.getText().trim();
		String number = number_textfield.getText().trim();
		String issue = issue_textfield.getText().trim();
		String sm = start_month_textfield.getText().trim();
		String sy = start_year_textfield.getText().trim();
		String em = expiry_month_textfield.getText().trim();
		String ey = expiry_year_textfield.getText().trim();

		if (!ValidateUtil.isName(name)) {
			message = "You must enter a name.";
		} else {
			// Issue number and start date are required only for debit cards. For credit cards the
			// checks skip straight to the expiry date.
			if (creditCard.isDebitCard()) {
				try {
					// Accepts issue numbers 1 to 20. Empty or non-numeric text throws, which is
					// reported as a missing issue number.
					int in = Integer.parseInt(issue);
					if (in < 1 || in > 20) {
						message = "Invalid issue number.";
					}
				} catch (NumberFormatException e) {
					message = "You must enter an issue number for debit cards.";
				}

				if (message == null) {
					try {
						// If the month does not parse, the year is never examined. An out-of-range
						// month still goes on to the year test, and a year failure there replaces
						// the month message.
						int ism = Integer.parseInt(sm);
						if (ism < 1 || ism > 12) {
							message = "Invalid start month.";
						}
						try {
							int isy = Integer.parseInt(sy);
							// Two-digit years 00 to 49 are read as 2000 to 2049, and 50 to 99
							// become -50 to -1, that is, 1950 to 1999. For example, 99 becomes -1.
							if (isy > 49) {
								isy -= 100;
							}
							// The start date must not be in the future. With thisYear 24 and
							// thisMonth 6: 05/24 and 12/23 pass, while 07/24 and 01/25 are
							// rejected.
							if (isy > thisYear) {
								message = "Invalid start year.";
							} else if (isy == thisYear) {
								if (ism > thisMonth) {
									message = "Invalid start date.";
								}
							}
						} catch (NumberFormatException e) {
							message = new StringBuffer("You must enter a start year in the range 00..0").append(thisYear).toString();
						}
					} catch (NumberFormatException e) {
						message = "You must enter a start month in the range 01..12";
					}
				}
			}

			// Reached for credit cards directly, and for debit cards only after the issue number
			// and start date passed.
			if (message == null) {
				try {
					int iem = Integer.parseInt(em);
					if (iem < 1 || iem > 12) {
						message = "Invalid expiry month.";
					}
					try {
						int iey = Integer.parseInt(ey);
						// Uses the same two-digit window as the start year, so 60 becomes -40 and
						// falls in the past.
						if (iey > 49) {
							iey -= 100;
						}
						// The card must not have expired before the current month. With thisYear
						// 24 and thisMonth 6: 05/24 is rejected, while 06/24 and 01/25 pass.
						if (iey < thisYear) {
							message = "Invalid expiry year.";
						} else if (iey == thisYear) {
							if (iem < thisMonth) {
								message = "Invalid expiry date.";
							}
						}
					} catch (NumberFormatException e) {
						message = "You must enter an expiry year in the range 03..13";
					}
				} catch (NumberFormatException e) {
					message = "You must enter a expiry month in the range 01..12";
				}
			}

			// The card number is checked last, and only by the selected CreditCard's own validate
			// method. Its result becomes the message.
			if (message == null) {
				message = creditCard.validate(number);
			}
		}
		System.out.println(message);

		// The message passes to the dialog and is also returned to the caller.
		getWizardDialog().setNextButtonEnabled(message == null, message);
		return message;
	}

	/* (non-Javadoc)
	 * @see net.telvaza.gamecommerce.client.WizardGUI#getInstructions()
	 */
	public String getInstructions() {
		return "Now enter your credit or debit card details. Enter the name exactly as it is embossed on the card. For debit cards you must enter an issue number and start date.";
	}

	/* (non-Javadoc)
	 * @see net.telvaza.gamecommerce.client.WizardGUI#getTitle()
	 */
	public String getTitle() {
		return "Step 3 of 5";
	}

	/**
	 * @see net.telvaza.gamecommerce.shared.PaymentDetails.CreditCardDetailsGetter#getCCExpiryMonth()
	 */
	public int getCCExpiryMonth() {
		// Parses the text as typed and throws NumberFormatException on empty or non-numeric input.
		// It relies on checkValid having accepted the field.
		return Integer.parseInt(expiry_month_textfield.getText().trim());
	}

	/**
	 * @see net.telvaza.gamecommerce.shared.PaymentDetails.CreditCardDetailsGetter#getCCExpiryYear()
	 */
	public int getCCExpiryYear() {
		// Returns the two typed digits without the century window applied, so "07" gives 7 and
		// "99" gives 99.
		return Integer.parseInt(expiry_year_textfield.getText().trim());
	}

	/**
	 * @see net.telvaza.gamecommerce.shared.PaymentDetails.CreditCardDetailsGetter#getCCIssueNumber()
	 */
	public int getCCIssueNumber() {
		// Credit cards report 0, because their issue field is hidden and not validated.
		if (creditCard.isDebitCard()) {
			return Integer.parseInt(issue_textfield.getText().trim());
		}
		return 0;
	}

	/**
	 * @see net.telvaza.gamecommerce.shared.PaymentDetails.CreditCardDetailsGetter#getCCName()
	 */
	public String getCCName() {
		return name_textfield.getText().trim();
	}

	/**
	 * @see net.telvaza.gamecommerce.shared.PaymentDetails.CreditCardDetailsGetter#getCCNumber()
	 */
	public String getCCNumber() {
		return number_textfield.getText().trim();
	}

	/**
	 * @see net.telvaza.gamecommerce.shared.PaymentDetails.CreditCardDetailsGetter#getCCStartMonth()
	 */
	public int getCCStartMonth() {
		// Credit cards report 0 for both start month and start year. Debit cards parse the field
		// as typed.
		if (creditCard.isDebitCard()) {
			return Integer.parseInt(start_month_textfield.getText().trim());
		}
		return 0;
	}

	/**
	 * @see net.telvaza.gamecommerce.shared.PaymentDetails.CreditCardDetailsGetter#getCCStartYear()
	 */
	public int getCCStartYear() {
		if (creditCard.isDebitCard()) {
			return Integer.parseInt(start_year_textfield.getText().trim());
		}
		return 0;
	}

	/**
	 * @see net.telvaza.gamecommerce.shared.PaymentDetails.CreditCardDetailsGetter#getCCType()
	 */
	public CreditCard getCCType() {
		// Reads the buttons directly instead of creditCard, and returns null if neither is
		// selected, for example before init runs.
		if (type_credit_radiobutton.isSelected()) {
			return CreditCard.CREDIT;
		} else if (type_debit_radiobutton.isSelected()) {
			return CreditCard.DEBIT;
		}
		return null;
	}

	/**
	 * @see net.telvaza.gamecommerce.shared.PaymentDetails.CreditCardDetailsSetter#setCCExpiryMonth(int)
	 */
	public void setCCExpiryMonth(int month) {
		// Pads single digits so the field shows two characters. For example, 7 is written as "07"
		// and 12 as "12".
		if (month < 10) {
			expiry_month_textfield.setText(new StringBuffer("0").append(month).toString());
		} else {
			expiry_month_textfield.setText(String.valueOf(month));
		}
	}

	/**
	 * @see net.telvaza.gamecommerce.shared.PaymentDetails.CreditCardDetailsSetter#setCCExpiryYear(int)
	 */
	public void setCCExpiryYear(int year) {
		if (year < 10) {
			expiry_year_textfield.setText(new StringBuffer("0").append(year).toString());
		} else {
			expiry_year_textfield.setText(String.valueOf(year));
		}
	}

	/**
	 * @see net.telvaza.gamecommerce.shared.PaymentDetails.CreditCardDetailsSetter#setCCIssueNumber(int)
	 */
	public void setCCIssueNumber(int issue) {
		// Written without padding, so 3 appears as "3". The setText call revalidates the page
		// through the document listener.
		issue_textfield.setText(String.valueOf(issue));
	}

	/**
	 * @see net.telvaza.gamecommerce.shared.PaymentDetails.CreditCardDetailsSetter#setCCName(java.lang.String)
	 */
	public void setCCName(String name) {
		name_textfield.setText(name);
	}

	/**
	 * @see net.telvaza.gamecommerce.shared.PaymentDetails.CreditCardDetailsSetter#setCCNumber(java.lang.String)
	 */
	public void setCCNumber(String number) {
		number_textfield.setText(number);
	}

	/**
	 * @see net.telvaza.gamecommerce.shared.PaymentDetails.CreditCardDetailsSetter#setCCStartMonth(int)
	 */
	public void setCCStartMonth(int month) {
		if (month < 10) {
			start_month_textfield.setText(new StringBuffer("0").append(month).toString());
		} else {
			start_month_textfield.setText(String.valueOf(month));
		}
	}

	/**
	 * @see net.telvaza.gamecommerce.shared.PaymentDetails.CreditCardDetailsSetter#setCCStartYear(int)
	 */
	public void setCCStartYear(int year) {
		if (year < 10) {
			start_year_textfield.setText(new StringBuffer("0").append(year).toString());
		} else {
			start_year_textfield.setText(String.valueOf(year));
		}
	}

	/**
	 * @see net.telvaza.gamecommerce.shared.PaymentDetails.CreditCardDetailsSetter#setCCType(net.telvaza.gamecommerce.shared.CreditCard)
	 */
	public void setCCType(CreditCard type) {
		// setSelected does not reach the action listener, so enableControls is called here to show
		// or hide the debit-only controls and set creditCard from the selection. Any other type
		// fails the assert only when assertions are enabled; otherwise neither button changes.
		creditCard = type;
		if (type == CreditCard.CREDIT) {
			type_credit_radiobutton.setSelected(true);
		} else if (type == CreditCard.DEBIT) {
			type_debit_radiobutton.setSelected(true);
		} else {
			assert false;
		}
		enableControls();
	}

	/**
	 * @see net.telvaza.gamecommerce.shared.PaymentDetails.CreditCardDetailsGetter#getCCSecurity()
	 */
	public String getCCSecurity() {
		// This page has no security-code field, so PaymentDetails always receives null here.
		return null;
	}

	/**
	 * @see net.telvaza.gamecommerce.shared.PaymentDetails.CreditCardDetailsSetter#setCCSecurity(java.lang.String)
	 */
	public void setCCSecurity(String security) {
		// NOP
	}

	/**
	 * @see net.telvaza.gamecommerce.shared.PaymentDetails.CreditCardDetailsEditor#toPaymentDetails(net.telvaza.gamecommerce.shared.PaymentDetails)
	 */
	public void toPaymentDetails(PaymentDetails paymentDetails) {
		// Passes this page as the getter, so PaymentDetails reads every card value through the
		// accessors above.
		paymentDetails.fromCreditCardDetailsGetter(this);
	}
}
