/*
 * Opening page of the buy wizard: it has no input fields and only builds its instruction text and
 * Next-button state from the game title and whether CheckOnline reports a connection.
 * getInstructions and checkValid each ask CheckOnline separately, so the text and the returned
 * message reflect the state at the moment each one is called.
 */
package net.telvaza.gamecommerce.client;

import net.telvaza.gamecommerce.shared.CheckOnline;

/**
 * The first page of the registration wizard.
 * 
 */
class BuyPageFirst extends WizardGUI {

	/**
	 * @see net.telvaza.gamecommerce.client.WizardGUI#getInstructions()
	 */
	public String getInstructions() {
		// Built as HTML for the wizard's instruction area, with the game title inserted in bold at
		// several points.
		StringBuffer ret = new StringBuffer("Welcome to the <b>");
		ret.append(getWizardDialog().getGame().getTitle());
		ret.append(
			"</b> registration wizard. <b>");
		ret.append(getWizardDialog().getGame().getTitle());
		ret.append(
			"</b> can <i>only</i> be purchased online, ");
		ret.append(
			"using this built-in wizard and a credit or debit card.<br><br>");
		ret.append(
			"Buying online within the game is <i>guaranteed safe</i> using the latest encryption technology to ensure your information ");
		ret.append("is transmitted securely, safe from prying eyes.<br><br>");
		ret.append(
			"If you are behind a firewall you may not be able to connect to our server without first allowing outgoing connections ");
		ret.append(
			"from port 1099 - either disable your personal firewall temporarily or ask your network administrator to do this. ");
		// Online players just get a prompt to continue; offline players get extra text telling
		// them to cancel, connect and start the purchase again.
		if (CheckOnline.isOnline()) {
			ret.append(" Otherwise, click next to continue.");
		} else {
			ret.append("\n\nBefore you can purchase <b>");
			ret.append(getWizardDialog().getGame().getTitle());
			ret.append("</b> you must first connect to the Internet. Please click Cancel ");
			ret.append(
				"and connect to the Internet as normal, and then click on Buy <b>");
			ret.append(getWizardDialog().getGame().getTitle());
			ret.append("</b> again. Remember to allow ");
			ret.append("<b>");
			ret.append(getWizardDialog().getGame().getTitle());
			ret.append("</b> through your firewall if you have one.");
		}
		return ret.toString();
	}
	
	/**
	 * @return String
	 * @see net.telvaza.gamecommerce.client.WizardGUI#checkValid()
	 */
	public String checkValid() {
		// Next is enabled in both branches; only the returned message differs.
		if (CheckOnline.isOnline()) {
			getWizardDialog().setNextButtonEnabled(true, null);
			return null;
		} else {
			String msg = "You must connect to the internet before continuing.";
			getWizardDialog().setNextButtonEnabled(true, msg);
			return msg;
		}
	}

	/**
	 * @return String
	 * @see net.telvaza.gamecommerce.client.WizardGUI#getTitle()
	 */
	public String getTitle() {
		return "Step 1 of 5";
	}
}
