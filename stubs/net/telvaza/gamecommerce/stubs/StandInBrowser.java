package net.telvaza.gamecommerce.stubs;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Image;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.JFrame;
import javax.swing.JLabel;

import net.telvaza.gamecommerce.client.RegistrationApplet;

/**
 * Stand-in for the browser that hosts RegistrationApplet on the shop's web page (not part of
 * this library). The page's parameters come from the command line as name=value; in place of a
 * page it is asked to open, it shows and prints that page's address.
 */
public class StandInBrowser implements AppletStub, AppletContext {
	private final HashMap parameters = new HashMap();

	/** Where the pages the applet asks for are shown */
	final JLabel page = new JLabel(" ");

	/** The last page the applet asked for */
	public URL shownDocument;

	public StandInBrowser(String[] args) {
		for (int i = 0; i < args.length; i++) {
			int equals = args[i].indexOf('=');
			parameters.put(args[i].substring(0, equals), args[i].substring(equals + 1));
		}
	}

	public String getParameter(String name) {
		return (String) parameters.get(name);
	}

	public void showDocument(URL url) {
		shownDocument = url;
		page.setText(url.toString());
		System.out.println(new StringBuffer("Browser opens ").append(url).toString());
	}

	public void showDocument(URL url, String target) {
		showDocument(url);
	}

	public AppletContext getAppletContext() {
		return this;
	}

	public boolean isActive() {
		return true;
	}

	public URL getDocumentBase() {
		return null;
	}

	public URL getCodeBase() {
		return null;
	}

	public void appletResize(int width, int height) {
	}

	public AudioClip getAudioClip(URL url) {
		return null;
	}

	public Image getImage(URL url) {
		return null;
	}

	public Applet getApplet(String name) {
		return null;
	}

	public Enumeration getApplets() {
		return Collections.emptyEnumeration();
	}

	public void showStatus(String status) {
	}

	public void setStream(String key, InputStream stream) {
	}

	public InputStream getStream(String key) {
		return null;
	}

	public Iterator getStreamKeys() {
		return Collections.emptyIterator();
	}

	public static void main(String[] args) {
		StandInBrowser browser = new StandInBrowser(args);
		RegistrationApplet applet = new RegistrationApplet();
		applet.setStub(browser);
		applet.init();
		applet.start();
		JFrame frame = new JFrame("Stand-in browser");
		frame.getContentPane().add(applet, BorderLayout.CENTER);
		frame.getContentPane().add(browser.page, BorderLayout.SOUTH);
		frame.setSize(500, 150);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
	}
}
