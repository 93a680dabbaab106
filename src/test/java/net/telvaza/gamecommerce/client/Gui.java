package net.telvaza.gamecommerce.client;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Finds and works what the tests' windows show, as a user would.
 */
public class Gui {
	private static final long TIMEOUT = 20000;

	/**
	 * Returns the first component of the type below root whose text, if given, is the button text
	 */
	public static Component find(Container root, Class type, String text) {
		Component[] children = root.getComponents();
		for (int i = 0; i < children.length; i++) {
			Component c = children[i];
			if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText()))) {
				return c;
			}
			if (c instanceof Container) {
				Component found = find((Container) c, type, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Clicks later on the event thread, so that a modal dialog the click opens does not block the test
	 */
	public static void click(final AbstractButton button) {
		SwingUtilities.invokeLater(() -> button.doClick());
	}

	public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + TIMEOUT;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what);
			}
			Thread.sleep(50);
		}
	}

	/**
	 * Waits for a message box, closes it and returns its title and message
	 */
	public static String answerMessage() throws Exception {
		final JDialog[] shown = new JDialog[1];
		waitFor("a message", () -> {
			Window[] windows = Window.getWindows();
			for (int i = 0; i < windows.length; i++) {
				if (windows[i].isShowing() && windows[i] instanceof JDialog && find((JDialog) windows[i], JOptionPane.class, null) != null) {
					shown[0] = (JDialog) windows[i];
				}
			}
			return shown[0] != null;
		});
		String message = shown[0].getTitle() + ": " + ((JOptionPane) find(shown[0], JOptionPane.class, null)).getMessage();
		SwingUtilities.invokeAndWait(shown[0]::dispose);
		return message;
	}
}
