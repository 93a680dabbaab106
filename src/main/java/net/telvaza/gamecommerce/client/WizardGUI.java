package net.telvaza.gamecommerce.client;

import java.awt.Component;
import java.awt.GridBagLayout;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import net.telvaza.gamecommerce.shared.PaymentDetails;

/**
 * Baseclass for Wizard GUIs. These GUIs are workflow units that collect specific information.
 */
public abstract class WizardGUI {
	private WizardDialog wizardDialog;

	/** The main GUI */
	protected final JPanel gui = new JPanel(new GridBagLayout());

	/** Returns the component */
	public final Component getComponent() {
		return gui;
	}

	/** Returns the title of this panel */
	public abstract String getTitle();

	/** Sets the parent WizardDialog */
	public final void setWizardDialog(WizardDialog wizardDialog) {
		this.wizardDialog = wizardDialog;
	}

	/** Returns the instructions for this panel */
	public abstract String getInstructions();

	/**
	 * Called by wizard once initial setup has occurred, sets up things like default button and on-selection focus
	 */
	public void init() {
	}

	/** Returns the parent WizardDialog */
	public final WizardDialog getWizardDialog() {
		return wizardDialog;
	}

	/**
	 * Shared method for validation
	 */
	public final boolean validate() {
		final String message = checkValid();
		if (message == null) {
			return true;
		} else {
			JOptionPane.showMessageDialog(gui, message, "Invalid details", JOptionPane.ERROR_MESSAGE);
			return false;
		}
	}

	/** Called by subclasses to check validity. @return null, or an error message (such as "Please enter your name") */
	public String checkValid() {
		return null;
	}

	/**
	 * Called by subclasses to populate the payment details
	 */
	public void toPaymentDetails(PaymentDetails pd) {
	}
}
