package net.telvaza.gamecommerce.client;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A document that takes no more than a given number of characters, and optionally only digits.
 */
class LimitedSizeDocument extends PlainDocument {
	private static final long serialVersionUID = 1L;

	private final int maxLength;
	private final boolean numeric;

	/**
	 * Constructor
	 * @param maxLength the most characters the document holds
	 * @param numeric true to take digits only
	 */
	LimitedSizeDocument(int maxLength, boolean numeric) {
		this.maxLength = maxLength;
		this.numeric = numeric;
	}

	/**
	 * Refuses the whole insertion when it would go past maxLength, or holds anything but digits in
	 * a numeric document.
	 * @see javax.swing.text.Document#insertString(int, java.lang.String, javax.swing.text.AttributeSet)
	 */
	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
		if (str == null || getLength() + str.length() > maxLength) {
			return;
		}
		if (numeric) {
			for (int i = 0; i < str.length(); i++) {
				if (!Character.isDigit(str.charAt(i))) {
					return;
				}
			}
		}
		super.insertString(offs, str, a);
	}
}
