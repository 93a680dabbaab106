/*
 * Collects the card's billing address in five length-limited text fields and a country drop-down,
 * laid out as a two-column grid of labels and inputs. Every edit in a field and every country
 * selection goes through the shared EventHandler to checkValid. checkValid re-checks the whole
 * form and switches the wizard's Next button on or off, with the first failing message as its
 * tooltip. The trimmed getters and the setters implement the address editor interface, so
 * toPaymentDetails can hand the page itself to PaymentDetails to copy the values out.
 */
package net.telvaza.gamecommerce.client;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import net.telvaza.gamecommerce.shared.Countries;
import net.telvaza.gamecommerce.shared.PaymentDetails;
import net.telvaza.gamecommerce.shared.ValidateUtil;

/**
 * Buy wizard page where the player enters their credit card billing address.
 */
class BuyPage3 extends WizardGUI implements PaymentDetails.CreditCardAddressDetailsEditor {

	/**
	 * Labels sit in column 0; there is only one address label, beside the first of the three
	 * address rows.
	 */
	private JLabel address_label;
	private JLabel state_label;
	private JLabel postcode_label;
	private JLabel country_label;
	
	/**
	 * The three address lines take grid rows 0 to 2; county, postcode and country follow in rows 3
	 * to 5.
	 */
	private JTextField address1_textfield;
	private JTextField address2_textfield;
	private JTextField address3_textfield;
	private JTextField county_textfield;
	private JTextField postcode_textfield;
	private JComboBox country_dropdown;

	/**
	 * One handler serves both kinds of event, so any change, typed or selected, re-runs the full
	 * validation rather than checking only the field that changed.
	 */
	private class EventHandler implements DocumentListener, ActionListener {
		EventHandler() {
		}

		public void actionPerformed(ActionEvent e) {
			checkValid();
		}

		public void changedUpdate(DocumentEvent e) {
			checkValid();
		}

		public void insertUpdate(DocumentEvent e) {
			checkValid();
		}

		public void removeUpdate(DocumentEvent e) {
			checkValid();
		}
	}

	/**
	 * A single shared instance is registered on all five documents and on the drop-down.
	 */
	private final EventHandler eventHandler = new EventHandler();
	
	BuyPage3() {
		address_label = new JLabel("Address");
		state_label = new JLabel("State or County");
		postcode_label = new JLabel("Zip or Postcode");
		country_label = new JLabel("Country");
	
		address1_textfield = new JTextField(32);
		address2_textfield = new JTextField(32);
		address3_textfield = new JTextField(32);
		county_textfield = new JTextField(32);
		postcode_textfield = new JTextField(12);

		// The drop-down is not editable, so it can only hold entries from this list.
		country_dropdown = new JComboBox(Countries.getCountries().toArray());
		
		// The documents are replaced before any listeners are added, because listeners attach to
		// the document object and would stay on the old one if it were swapped afterwards; each
		// size argument matches that field's column count.
		address1_textfield.setDocument(new LimitedSizeDocument(32, false));
		address2_textfield.setDocument(new LimitedSizeDocument(32, false));
		address3_textfield.setDocument(new LimitedSizeDocument(32, false));
		county_textfield.setDocument(new LimitedSizeDocument(32, false));
		postcode_textfield.setDocument(new LimitedSizeDocument(12, false));
		
		gui.add(address_label, new GridBagConstraints(0,0,1,1,0,0,GridBagConstraints.EAST,GridBagConstraints.NONE,new Insets(2,2,2,2),0,0));
		gui.add(state_label, new GridBagConstraints(0,3,1,1,0,0,GridBagConstraints.EAST,GridBagConstraints.NONE,new Insets(2,2,2,2),0,0));
		gui.add(postcode_label, new GridBagConstraints(0,4,1,1,0,0,GridBagConstraints.EAST,GridBagConstraints.NONE,new Insets(2,2,2,2),0,0));
		gui.add(country_label, new GridBagConstraints(0,5,1,1,0,0,GridBagConstraints.EAST,GridBagConstraints.NONE,new Insets(2,2,2,2),0,0));

		gui.add(address1_textfield, new GridBagConstraints(1,0,1,1,1.0,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(2,2,2,2),0,0));
		gui.add(address2_textfield, new GridBagConstraints(1,1,1,1,1.0,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(2,2,2,2),0,0));
		gui.add(address3_textfield, new GridBagConstraints(1,2,1,1,1.0,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(2,2,2,2),0,0));
		gui.add(county_textfield, new GridBagConstraints(1,3,1,1,1.0,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(2,2,2,2),0,0));
		gui.add(postcode_textfield, new GridBagConstraints(1,4,1,1,1.0,0,GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL,new Insets(2,2,2,2),0,0));
		// The drop-down uses fill NONE and zero weight, so it keeps its preferred width while the
		// text fields stretch.
		gui.add(country_dropdown, new GridBagConstraints(1,5,1,1,0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(2,2,2,2),0,0));
		
		// Registering on the documents means setText calls from the setters also trigger
		// checkValid, not just typing.
		address1_textfield.getDocument().addDocumentListener(eventHandler);
		address2_textfield.getDocument().addDocumentListener(eventHandler);
		address3_textfield.getDocument().addDocumentListener(eventHandler);
		county_textfield.getDocument().addDocumentListener(eventHandler);
		postcode_textfield.getDocument().addDocumentListener(eventHandler);
		country_dropdown.addActionListener(eventHandler);
	}
	
	/**
	 * @return String
	 * @see net.telvaza.gamecommerce.client.WizardGUI#checkValid()
	 */
	public String checkValid() {
		// null means valid; the chain stops at the first failing check, so the order below decides
		// which message the player sees. For example, with accepted address lines but a rejected
		// postcode, the message is "You must enter a zip or postal code." and the county is never
		// examined.
		String message = null;
		// Read once up front; an entry that is blank or starts with '-' counts as no country
		// chosen.
		String cty = country_dropdown.getSelectedItem().toString().trim();
		if (!ValidateUtil.isAddress(address1_textfield.getText().trim())) message = "You must enter an address.";
		else
		if (!ValidateUtil.isAddress(address2_textfield.getText().trim())) message = "Illegal address.";
		else
		if (!ValidateUtil.isAddress(address3_textfield.getText().trim())) message = "Illegal address.";
		else
		if (!ValidateUtil.isAddress(postcode_textfield.getText().trim())) message = "You must enter a zip or postal code.";
		else
		if (cty.length() == 0 || cty.charAt(0) == '-') message = "You must enter a country.";
		else
		if (!ValidateUtil.isAddress(county_textfield.getText().trim())) message = "You must enter a state or county.";
		// Next is enabled exactly when every check passed; otherwise the message becomes its
		// tooltip.
		getWizardDialog().setNextButtonEnabled(message == null, message);
		return message;
	}

	/**
	 * @return String
	 * @see net.telvaza.gamecommerce.client.WizardGUI#getInstructions()
	 */
	public String getInstructions() {
		return "Please enter the billing address for the credit or debit card.<br><br>Be <b>very sure</b> to select the correct country, or you may be billed an incorrect amount due to local sales taxes.";
	}
	
	/**
	 * @return String
	 * @see net.telvaza.gamecommerce.client.WizardGUI#getTitle()
	 */
	public String getTitle() {
		return "Step 4 of 5";
	}
	
	/**
	 * Getters trim, so the values validated and handed on carry no surrounding spaces even though
	 * the fields may show them.
	 */
	public String getAddress1() {
		return address1_textfield.getText().trim();
	}

	public String getAddress2() {
		return address2_textfield.getText().trim();
	}

	public String getAddress3() {
		return address3_textfield.getText().trim();
	}

	public String getCountry() {
		return country_dropdown.getSelectedItem().toString().trim();
	}

	public String getPostCode() {
		return postcode_textfield.getText().trim();
	}

	public String getStateOrCounty() {
		return county_textfield.getText().trim();
	}

	/**
	 * Setting text fires document events, so each setter re-validates the page through the shared
	 * listener.
	 */
	public void setAddress1(String address1) {
		address1_textfield.setText(address1);
	}

	public void setAddress2(String address2) {
		address2_textfield.setText(address2);
	}

	public void setAddress3(String address3) {
		address3_textfield.setText(address3);
	}

	/**
	 * Because the drop-down is not editable, a country that is not in the list leaves the current
	 * selection unchanged.
	 */
	public void setCountry(String country) {
		country_dropdown.setSelectedItem(country);
	}

	public void setPostCode(String postCode) {
		postcode_textfield.setText(postCode);
	}

	public void setStateOrCounty(String stateOrCounty) {
		county_textfield.setText(stateOrCounty);
	}
	
	/**
	 * @param paymentDetails
	 * @see net.telvaza.gamecommerce.client.WizardGUI#toPaymentDetails(PaymentDetails)
	 */
	public void toPaymentDetails(PaymentDetails paymentDetails) {
		// The page passes itself as the editor; PaymentDetails reads the values back through the
		// getters above.
		paymentDetails.fromCCAddressGetter(this);
	}
}
