/*
 * Modal dialog with an indeterminate progress bar, shown while the payment server is contacted.
 * Because it is modal and the constructor itself calls setVisible(true), constructing it blocks
 * the caller until something else hides or disposes the dialog.
 */
package net.telvaza.gamecommerce.client;

import javax.swing.JDialog;
import javax.swing.JProgressBar;

/**
 * Just a modal dialog to indicate to the user to wait for the server.
 * 
 */
class PleaseWaitDialog extends JDialog {
	private static final long serialVersionUID = 1L;

	JProgressBar progress;

	final PurchaseWindow owner;
	
	PleaseWaitDialog(PurchaseWindow window) {
		// Owned by the purchase wizard's dialog, which is what lets PurchaseWindow find and
		// dispose it through getOwnedWindows.
		super(window.window, "Contacting Examplesoft Server...", true);
		owner = window;
System.out.println("Finish");
		getContentPane().add(progress = new JProgressBar());
		// Indeterminate because the wait has no measurable progress; the painted string is a fixed
		// status text.
		progress.setIndeterminate(true);
		progress.setStringPainted(true);
		progress.setString("Finding the server");
		setSize(300,100);
		super.setLocationRelativeTo(window.window);
		// Comes last because, on a modal dialog, this call does not return until the dialog is
		// closed.
		setVisible(true);
	}

	/**
	 * 
	 * @see java.awt.Dialog#setVisible(boolean)
	 */
	public synchronized void setVisible(boolean b) {
		super.setVisible(b);
	}
}
