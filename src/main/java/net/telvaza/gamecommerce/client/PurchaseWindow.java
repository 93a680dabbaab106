/*
 * Drives the five-page buy wizard in a modal dialog: a card layout holds the pages, an HTML area
 * shows the current page's instructions, and Cancel, Previous and Next buttons move between them.
 * Pages report back through setNextButtonEnabled. setCurrent is the single place that switches
 * page, re-validates it and refreshes the title, instructions and buttons. On the last page Next
 * becomes Finish, which collects every page into a PaymentDetails and seals it. Finish then sends
 * it to the remote payment server on a background thread while a modal wait dialog blocks, and
 * stores the returned registration details in the game.
 */
package net.telvaza.gamecommerce.client;

import java.awt.CardLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.rmi.Naming;

import javax.crypto.SealedObject;
import javax.crypto.SecretKey;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import net.telvaza.gamecommerce.shared.ConfigurationDetails;
import net.telvaza.gamecommerce.shared.Game;
import net.telvaza.gamecommerce.shared.PaymentDetails;
import net.telvaza.gamecommerce.shared.PaymentResult;
import net.telvaza.gamecommerce.shared.PaymentServerRemote;
import net.telvaza.gamecommerce.shared.RegistrationDetails;
import net.telvaza.gamecommerce.shared.UnknownConfigurationDetails;

/**
 * Wizard dialog that takes the player through buying the game.
 */
public class PurchaseWindow implements WizardDialog {

	private static final long serialVersionUID = 1;

	/**
	 * The game being bought; it supplies the title shown throughout and receives the registration
	 * details after a successful purchase.
	 */
	private final Game game;
	
	// Main window
	JDialog window;

	// Instructions section
	private HTMLTextArea jtaInstructions;
	
	// Wizard pages
	private JPanel jpPages;

	// Navigation buttons
	private JButton jbNext;
	private JButton jbPrevious;
	private JButton jbCancel;

	// Button panel
	private JPanel jpButtons;

	// Card layout
	private CardLayout cardLayout;

	// Wizard GUI components
	WizardGUI[] page = {
		new BuyPageFirst(),
		new BuyPage1(),
		new BuyPage2(),
		new BuyPage3(),
		new BuyPageLast()
	};
	
	// Page names
	private String[] pageName = {
		"1",
		"2",
		"3",
		"4",
		"5"
	};
	
	// Current index of page
	int current;
	
	/**
	 * Constructor.
	 */
	public PurchaseWindow(final Game game) {
		this.game = game;
		window = new JDialog();
		window.setSize(400,300);
		window.setTitle("Purchase " + game.getTitle());
		window.setModal(true);
		window.setResizable(false);
		// With DO_NOTHING_ON_CLOSE, the title-bar close button is handled only by the window
		// listener added below, which calls close().
		window.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);

		jbCancel = new JButton("Cancel");
		jbNext = new JButton("Next >");
		jbPrevious = new JButton("< Previous");

		// Overridden so the panel's minimum size follows the page currently shown instead of the
		// largest of all the cards.
		jpPages = new JPanel(cardLayout = new CardLayout() {
			/**
			 * @see java.awt.CardLayout#minimumLayoutSize(java.awt.Container)
			 */
			public Dimension minimumLayoutSize(Container parent) {
				return page[current].getComponent().getMinimumSize();
			}
			
		});

		jpButtons = new JPanel(new GridBagLayout());
		// Cancel takes all the spare width and is anchored left, which pushes Previous and Next to
		// the right edge.
		jpButtons.add(jbCancel, new GridBagConstraints(0,0,1,1,1.0,0,GridBagConstraints.WEST,GridBagConstraints.NONE,new Insets(2,2,2,2),0,0));
		jpButtons.add(jbPrevious, new GridBagConstraints(1,0,1,1,0,0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(2,2,2,2),0,0));
		jpButtons.add(jbNext, new GridBagConstraints(2,0,1,1,0,0,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(2,2,2,2),0,0));

		jtaInstructions = new HTMLTextArea("");
		
		// Page i is registered under pageName[i], so the two arrays must stay the same length and
		// in the same order; setWizardDialog gives each page the callback it uses for the Next
		// button and the game.
		for (int i=0; i<page.length; ++i) {
			jpPages.add(page[i].getComponent(), pageName[i]);
			page[i].setWizardDialog(this);
		}
		
		window.getContentPane().setLayout(new GridBagLayout());
		window.getContentPane().add(jtaInstructions, new GridBagConstraints(0,0,1,1,1.0,0,GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL,new Insets(2,2,2,2),0,0));
		window.getContentPane().add(jpPages, new GridBagConstraints(0,1,1,1,1.0,0,GridBagConstraints.NORTH,GridBagConstraints.HORIZONTAL,new Insets(2,2,2,2),0,0));
		// Only the button row has vertical weight, so extra height goes there and the buttons sit
		// at the bottom.
		window.getContentPane().add(jpButtons, new GridBagConstraints(0,2,1,1,1.0,1.0,GridBagConstraints.SOUTH,GridBagConstraints.HORIZONTAL,new Insets(2,2,2,2),0,0));
		
		// Event handling
		jbCancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				close();
			}
		});

		jbPrevious.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				previous();
			}
		});

		jbNext.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// The page's validate() result gates moving on; at the last index (4 of 5 pages)
				// Next finishes instead of advancing.
				if(page[current].validate()) {
					if (current == page.length-1) {
						finish();
					} else {
						next();
					}				
				}
			}
		});

		window.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				close();
			}
		});
	}
	
	/**
	 * Tell the wizard GUI to open
	 */
	public void open() {
		// Initialisation and showing run on a new thread, so open() returns at once even though
		// setVisible(true) on the modal dialog blocks until the dialog is closed.
		new Thread() {
			@Override
			public void run() {
				for (int i=0; i<page.length; ++i) {
					// Every page is initialised before the first one is shown, so pages such as
					// the confirmation page start each run cleared.
					page[i].init();
				}
				setCurrent(0);
				WindowUtil.centre(window);
				window.toFront();
				jbNext.requestFocus();
				window.validate();
				window.setVisible(true);
				window.requestFocus();	
			}
		}.start();
	}

	/**
	 * Cancel the wizard - close things down.
	 */
	public void close() {
		// Both the Cancel button and the window's close button end here; dispose releases the
		// dialog's resources.
		window.setVisible(false);
		window.dispose();
	}

	/**
	 * @see net.telvaza.gamecommerce.client.WizardDialog#getGame()
	 */
	public Game getGame() {
		return game;
	}
	
	/**
	 * @see net.telvaza.gamecommerce.client.WizardDialog#setNextButtonEnabled(boolean, String)
	 */
	public void setNextButtonEnabled(boolean enable, String disabledToolTip) {
		// The tooltip shows only while Next is disabled, so a page's message explains why the
		// button can't be pressed.
		jbNext.setEnabled(enable);
		if (enable) {
			jbNext.setToolTipText(null);
		} else {
			jbNext.setToolTipText(disabledToolTip);
		}
	}
	
	/**
	 * Goto the next page
	 */
	private void next() {
		// The guards keep current within 0 to page.length-1.
		if (current < page.length-1) {
			setCurrent(current+1);
		}
	}
	
	/**
	 * Goto the previous page
	 */
	private void previous() {
		if (current > 0) {
			setCurrent(current-1);
		}
	}
	
	/**
	 * Finish the wizard
	 */
	private void finish() {
		
		// Compile all our data into a PaymentDetails object
		PaymentDetails paymentDetails = new PaymentDetails(game);
		// Each page adds its own part; the address page, for example, copies in its billing
		// fields.
		for (int i=0; i<page.length; ++i) {
			page[i].toPaymentDetails(paymentDetails);
		}

		// Encrypt the paymentDetails; the key used comes back in ret[0]
		SecretKey secretKey = null;
		SealedObject sealedPaymentDetails = null;
		try {
			// seal returns the sealed object and passes the generated key back through this
			// one-element array.
			SecretKey[] ret = new SecretKey[1];
			sealedPaymentDetails = paymentDetails.seal(ret);
			secretKey = ret[0];
		} catch (Exception e) {
			JOptionPane.showMessageDialog(window, "Purchase Failed - Unable to Encrypt.");
			return;
		}

		// Lookup the remote server and pay in the background; PleaseWaitDialog shows until the answer is in
		final byte[] key = secretKey.getEncoded();
		final SealedObject sealed = sealedPaymentDetails;
		// answer[0] is set only when the lookup succeeds; answer[1] then holds either the
		// PaymentResult or the exception that was thrown.
		final Object[] answer = new Object[2]; // the server, then the result or why paying failed
		new Thread() {
			@Override
			public void run() {
				try {
					PaymentServerRemote server = (PaymentServerRemote)Naming.lookup("//examplesoft.example/ingamepayment");
					answer[0] = server;
					answer[1] = server.register(key, sealed);
				} catch (Exception e) {
					answer[1] = e;
				}
				// Disposing the wait dialog is posted to the event thread; that ends its modal
				// setVisible call and lets the constructor below return.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						Window[] owned = window.getOwnedWindows();
						for (int i = 0; i < owned.length; i++) {
							if (owned[i] instanceof PleaseWaitDialog) owned[i].dispose();
						}
					}
				});
			}
		}.start();
		// Execution blocks here while the modal wait dialog is up, so the checks below run only
		// after the background thread has closed it.
		new PleaseWaitDialog(this);

		// A null server means the lookup itself threw, so no payment was attempted.
		if (answer[0] == null) {
			JOptionPane.showMessageDialog(window, "Purchase Failed - Unabled to connect.");
			return;
		}

		PaymentResult result = null;
		try {
			// A stored exception and a result carrying an error message both end in the same
			// "Unable to Pay" dialog.
			if (answer[1] instanceof Exception) throw (Exception) answer[1];
			result = (PaymentResult) answer[1];
			if (result.getErrorMessage() != null) throw new Exception(result.getErrorMessage());
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(window, "Purchase Failed - Unable to Pay");
			return;
		}

		// Reached only with a non-null result that has no error message.
		game.setRegistrationDetails(result.getRegistrationDetails());
		JOptionPane.showMessageDialog(window, "Purchase Successful");
		// On success the window is hidden rather than disposed.
		window.setVisible(false);
	}

	/**
	 * Updates the GUI with whatever page we setCurrent() with
	 */
	private void setCurrent(int newCurrent) {
		// The card is shown first, then checkValid sets the Next button for that page, and then
		// the buttons, instructions and title follow. Example: with five pages, setCurrent(4) sets
		// the button text to "Finish", and setCurrent(0) disables Previous.
		current = newCurrent;
		cardLayout.show(jpPages, pageName[current]);
		page[current].checkValid();
		jbPrevious.setEnabled(current>0);
		jbNext.setText(current < page.length-1 ? "Next >" : "Finish");

		jtaInstructions.setText(page[current].getInstructions());
		window.setTitle("Purchase "+game.getTitle()+" - "+page[current].getTitle());
	}

	/**
	 * Test
	 */
	public static void main(String[] args) {
		// Runs the wizard against an anonymous Game with fixed values; its setRegistrationDetails
		// ignores its argument, so a completed purchase changes nothing.
		new PurchaseWindow(new Game() {
			public String getTitle() {
				return "Test Game";
			}

			public String getVersion() {
				return "1.0";		
			}

			public String getAffiliate() {
				return "examplesoft";
			}

			public ConfigurationDetails getConfiguration() {
				return new UnknownConfigurationDetails();
			}

			public long getInstallation() {
				return 0;
			}

			public String getWebsite() {
				return "www.examplesoft.example";
			}

			public String getPriceUSD() {
				return "$19.95";
			}

			public String getPriceGBP() {
				return "\u00a319.95";
			}

			public String getPriceEUR() {
				return "E19.95";
			}
			
			public String getDiscountPriceUSD() {
				return "$4.95";
			}

			public String getDiscountPriceGBP() {
				return "\u00a34.95";
			}

			public String getDiscountPriceEUR() {
				return "E4.95";
			}

			public void setRegistrationDetails(RegistrationDetails newDetails) {
			}
			
		}).open();
	}
}
