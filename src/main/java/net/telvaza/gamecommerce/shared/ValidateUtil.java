package net.telvaza.gamecommerce.shared;

import java.util.regex.Pattern;

/**
 * Checks of what a buyer types into the purchase wizard.
 */
public class ValidateUtil {
	private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s.]+");
	private static final Pattern PHONE = Pattern.compile("\\+?[0-9 ()\\-]*");

	private ValidateUtil() {
	}

	/**
	 * A name holds at least one letter and no control characters
	 */
	public static boolean isName(String name) {
		return isAddress(name) && name.matches(".*\\p{L}.*");
	}

	/**
	 * An e-mail address: user@domain.tld
	 */
	public static boolean isEmail(String email) {
		return EMAIL.matcher(email).matches();
	}

	/**
	 * A phone number: an optional leading +, then at least 6 digits among spaces, brackets and dashes
	 */
	public static boolean isPhone(String phone) {
		return PHONE.matcher(phone).matches() && phone.replaceAll("[^0-9]", "").length() >= 6;
	}

	/**
	 * A line of an address: not empty, and no control characters
	 */
	public static boolean isAddress(String address) {
		if (address.length() == 0) {
			return false;
		}
		for (int i = 0; i < address.length(); i++) {
			if (Character.isISOControl(address.charAt(i))) {
				return false;
			}
		}
		return true;
	}
}
