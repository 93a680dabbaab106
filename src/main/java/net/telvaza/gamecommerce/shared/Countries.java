package net.telvaza.gamecommerce.shared;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The countries a buyer can choose from.
 */
public class Countries {
	private Countries() {
	}

	/**
	 * Returns a "choose" line starting with '-', then the names of the countries in order
	 */
	public static List getCountries() {
		String[] codes = Locale.getISOCountries();
		ArrayList names = new ArrayList(codes.length);
		for (int i = 0; i < codes.length; i++) {
			names.add(new Locale("", codes[i]).getDisplayCountry(Locale.ENGLISH));
		}
		Collections.sort(names);
		names.add(0, "- Choose your country -");
		return names;
	}
}
