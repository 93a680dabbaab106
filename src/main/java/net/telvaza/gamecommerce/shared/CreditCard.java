package net.telvaza.gamecommerce.shared;

/**
 * The kinds of card that can pay for a game.
 */
public enum CreditCard {
	CREDIT("Credit Card", false),
	DEBIT("Debit Card", true);

	private final String name;
	private final boolean debitCard;

	private CreditCard(String name, boolean debitCard) {
		this.name = name;
		this.debitCard = debitCard;
	}

	/**
	 * Returns the name shown to the buyer
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns true for debit cards, which carry an issue number and start date
	 */
	public boolean isDebitCard() {
		return debitCard;
	}

	/**
	 * Checks a card number: digits only, 13 to 19 of them, passing the Luhn checksum.
	 * @return null, or the message to show
	 */
	public String validate(String number) {
		if (number.length() == 0) {
			return "You must enter the card number.";
		}
		int sum = 0;
		for (int i = 0; i < number.length(); i++) {
			char c = number.charAt(number.length() - 1 - i);
			if (c < '0' || c > '9') {
				return "The card number may only contain digits.";
			}
			int digit = c - '0';
			if (i % 2 == 1) {
				digit *= 2;
				if (digit > 9) {
					digit -= 9;
				}
			}
			sum += digit;
		}
		if (number.length() < 13 || number.length() > 19) {
			return "The card number must be 13 to 19 digits long.";
		}
		if (sum % 10 != 0) {
			return "Invalid card number - please check it carefully.";
		}
		return null;
	}
}
