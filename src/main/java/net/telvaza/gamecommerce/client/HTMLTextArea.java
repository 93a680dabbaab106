/*
 * Read-only, transparent HTML pane whose setText wraps every string in a block with a fixed font
 * family and size, and which paints with antialiasing turned on.
 */
package net.telvaza.gamecommerce.client;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JEditorPane;

/**
 * A text area that can contain HTML
 * 
 */
class HTMLTextArea extends JEditorPane {
	private static final long serialVersionUID = 1L;

	private static final String PRE_TAG = "<html><div style=\"font-family:arial,sans-serif; font-size:9px\">";
	private static final String POST_TAG = "</div></html>";

	/**
	 * Create a new HTMLTextArea that turns out HTML blorp
	 * @param text
	 */
	HTMLTextArea(String text) {
		super("text/html", text);
		// Not opaque and with no background, so the parent container shows through behind the
		// text.
		setOpaque(false);
		setEditable(false);
		setBackground(null);
	}
	
	protected void paintComponent(Graphics g) {
		Graphics2D g2d = (Graphics2D) g;
		// The hint is set on the passed Graphics before the superclass paints, so the HTML text is
		// drawn antialiased.
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		super.paintComponent(g2d);
	}

	public void setText(String t) {
		// The wrapper is added on every call, so callers pass body content only; an outer html
		// element of their own would end up nested inside the div.
		StringBuffer buffer = new StringBuffer();
		buffer.append(PRE_TAG);
		buffer.append(t);
		buffer.append(POST_TAG);
		super.setText(buffer.toString());
	}
}
