/*
 * Final confirmation page with four check boxes: three of them must all be ticked before Next
 * (shown as Finish on the last page) is enabled, while the fourth only produces a warning message.
 * Every click on any box runs checkValid. init clears all boxes each time the wizard opens, so
 * agreement never carries over from an earlier run.
 */
package net.telvaza.gamecommerce.client;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

/**
 * The last page of the buy wizard.
 *
 */
class BuyPageLast extends WizardGUI {

	/**
	 * jcbxAgree, jcbxConnected and jcbxTerms are the three boxes that together enable Next.
	 */
	private JCheckBox jcbxAgree;
	private JCheckBox jcbxConnected;
	private JCheckBox jcbxTerms;
	/**
	 * jcbxDipshit takes no part in enabling Next; ticking it only sets the message returned by
	 * checkValid.
	 */
	private JCheckBox jcbxDipshit;

	/**
	 * Constructor for BuyPageLast.
	 */
	BuyPageLast() {
		super();

		jcbxTerms = new JCheckBox("I agree to the terms and conditions of sale");
		jcbxAgree = new JCheckBox("Bill me XXX for a fully registered version of XXX");
		jcbxDipshit = new JCheckBox("I'm not paying attention! Don't bill me.");
		jcbxConnected = new JCheckBox("I am connected to the internet.");
		
		// Placed one per row in a single stretched column, with the connection box first and the
		// opt-out box last.
		gui.add(jcbxConnected, new GridBagConstraints(0,0,1,1,1.0,0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(2,2,2,2),0,0));
		gui.add(jcbxTerms, new GridBagConstraints(0,1,1,1,1.0,0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(2,2,2,2),0,0));
		gui.add(jcbxAgree, new GridBagConstraints(0,2,1,1,1.0,0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(2,2,2,2),0,0));
		gui.add(jcbxDipshit, new GridBagConstraints(0,3,1,1,1.0,0,GridBagConstraints.CENTER,GridBagConstraints.HORIZONTAL,new Insets(2,2,2,2),0,0));

		// A single listener is shared by all four boxes, and each click re-evaluates the whole
		// page.
		ActionListener listener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				checkValid();
			}
		};

		jcbxConnected.addActionListener(listener);
		jcbxTerms.addActionListener(listener);
		jcbxAgree.addActionListener(listener);
		jcbxDipshit.addActionListener(listener);

	}

	/**
	 * @see net.telvaza.gamecommerce.client.WizardGUI#init()
	 */
	public void init() {
		// setSelected does not fire action events, so the listener never runs here; checkValid is
		// called explicitly at the end to bring the Next button in line with the cleared boxes.
		jcbxConnected.setSelected(false);
		jcbxTerms.setSelected(false);
		jcbxAgree.setSelected(false);
		jcbxDipshit.setSelected(false);
		checkValid();
	}

	/**
	 * @return String
	 * @see net.telvaza.gamecommerce.client.WizardGUI#checkValid()
	 */
	public String checkValid() {
		String msg = null;
		// The message is returned whatever the other boxes say, but it only reaches the tooltip
		// while Next is disabled.
		if (jcbxDipshit.isSelected()) {
			msg = "Pay attention! Read the dialog again more carefully and uncheck one of the checkboxes...";
		}
		// Example: with connected and terms ticked but agree unticked, the condition is false and
		// Next stays off.
		getWizardDialog().setNextButtonEnabled(jcbxAgree.isSelected() && jcbxConnected.isSelected() && jcbxTerms.isSelected(), msg);
		return msg;
	}

	/**
	 * @return String
	 * @see net.telvaza.gamecommerce.client.WizardGUI#getInstructions()
	 */
	public String getInstructions() {
		// The terms link points at the game's website, whose value is inserted directly into the
		// href.
		StringBuffer ret = new StringBuffer("Now check the boxes below to agree to our terms and conditions and start playing <b>");
		ret.append(getWizardDialog().getGame().getTitle());
		ret.append("</b>! (Terms and conditions can be found on <a href=\"");
		ret.append(getWizardDialog().getGame().getWebsite());
		ret.append("\">our website</a>). Remember our no-quibble money back guarantee: ");
		ret.append("If you aren't entirely happy with <b>");
		ret.append(getWizardDialog().getGame().getTitle());
		ret.append("</b> in 60 days we'll give you your money back, no quibbles - <i>guaranteed!</i>");
		return ret.toString();
	}

	/**
	 * @return String
	 * @see net.telvaza.gamecommerce.client.WizardGUI#getTitle()
	 */
	public String getTitle() {
		return "Step 5 of 5";
	}

}
