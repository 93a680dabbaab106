package net.telvaza.gamecommerce.shared;

import java.io.IOException;
import java.io.Serializable;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SealedObject;
import javax.crypto.SecretKey;

/**
 * Everything the payment server needs to sell a game: what is bought, who buys it and the card
 * that pays. It travels sealed.
 */
public class PaymentDetails implements Serializable {
	private static final long serialVersionUID = 1L;

	// The game
	private final String title;
	private final String version;
	private final String affiliate;
	private final ConfigurationDetails configuration;

	// The buyer
	private String email;
	private char[] password;
	private String phone;
	private String deliveryName;

	// The card
	private CreditCard ccType;
	private String ccName;
	private String ccNumber;
	private String ccSecurity;
	private int ccExpiryMonth;
	private int ccExpiryYear;
	private int ccStartMonth;
	private int ccStartYear;
	private int ccIssueNumber;

	// The card's billing address
	private String address1;
	private String address2;
	private String address3;
	private String stateOrCounty;
	private String postCode;
	private String country;

	/**
	 * Constructor; copies what is bought from the game
	 */
	public PaymentDetails(Game game) {
		title = game.getTitle();
		version = game.getVersion();
		affiliate = game.getAffiliate();
		configuration = game.getConfiguration();
	}

	/**
	 * Copies the buyer's details
	 */
	public void fromUserDetailsGetter(UserDetailsGetter getter) {
		email = getter.getEmail();
		password = getter.getPassword();
		phone = getter.getPhone();
		deliveryName = getter.getDeliveryName();
	}

	/**
	 * Copies the card's details
	 */
	public void fromCreditCardDetailsGetter(CreditCardDetailsGetter getter) {
		ccType = getter.getCCType();
		ccName = getter.getCCName();
		ccNumber = getter.getCCNumber();
		ccSecurity = getter.getCCSecurity();
		ccExpiryMonth = getter.getCCExpiryMonth();
		ccExpiryYear = getter.getCCExpiryYear();
		ccStartMonth = getter.getCCStartMonth();
		ccStartYear = getter.getCCStartYear();
		ccIssueNumber = getter.getCCIssueNumber();
	}

	/**
	 * Copies the card's billing address
	 */
	public void fromCCAddressGetter(CreditCardAddressDetailsGetter getter) {
		address1 = getter.getAddress1();
		address2 = getter.getAddress2();
		address3 = getter.getAddress3();
		stateOrCounty = getter.getStateOrCounty();
		postCode = getter.getPostCode();
		country = getter.getCountry();
	}

	/**
	 * Seals these details with a fresh secret key.
	 * @param ret receives the key in ret[0]
	 * @return the sealed details
	 */
	public SealedObject seal(SecretKey[] ret) throws GeneralSecurityException, IOException {
		KeyGenerator generator = KeyGenerator.getInstance("AES");
		generator.init(128);
		ret[0] = generator.generateKey();
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, ret[0]);
		return new SealedObject(this, cipher);
	}

	/**
	 * Returns the title of the game bought
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * Returns the buyer's name
	 */
	public String getDeliveryName() {
		return deliveryName;
	}

	/**
	 * Returns the buyer's e-mail address
	 */
	public String getEmail() {
		return email;
	}

	/**
	 * Gives the buyer's details
	 */
	public static interface UserDetailsGetter {
		public String getEmail();
		public char[] getPassword();
		public String getPhone();
		public String getDeliveryName();
	}

	/**
	 * Takes the buyer's details
	 */
	public static interface UserDetailsSetter {
		public void setEmail(String email);
		public void setPassword(char[] password);
		public void setPhone(String phone);
		public void setDeliveryName(String name);
	}

	/**
	 * Edits the buyer's details
	 */
	public static interface UserDetailsEditor extends UserDetailsGetter, UserDetailsSetter {
		public void toPaymentDetails(PaymentDetails paymentDetails);
	}

	/**
	 * Gives the card's details
	 */
	public static interface CreditCardDetailsGetter {
		public CreditCard getCCType();
		public String getCCName();
		public String getCCNumber();
		public String getCCSecurity();
		public int getCCExpiryMonth();
		public int getCCExpiryYear();
		public int getCCStartMonth();
		public int getCCStartYear();
		public int getCCIssueNumber();
	}

	/**
	 * Takes the card's details
	 */
	public static interface CreditCardDetailsSetter {
		public void setCCType(CreditCard type);
		public void setCCName(String name);
		public void setCCNumber(String number);
		public void setCCSecurity(String security);
		public void setCCExpiryMonth(int month);
		public void setCCExpiryYear(int year);
		public void setCCStartMonth(int month);
		public void setCCStartYear(int year);
		public void setCCIssueNumber(int issue);
	}

	/**
	 * Edits the card's details
	 */
	public static interface CreditCardDetailsEditor extends CreditCardDetailsGetter, CreditCardDetailsSetter {
		public void toPaymentDetails(PaymentDetails paymentDetails);
	}

	/**
	 * Gives the card's billing address
	 */
	public static interface CreditCardAddressDetailsGetter {
		public String getAddress1();
		public String getAddress2();
		public String getAddress3();
		public String getStateOrCounty();
		public String getPostCode();
		public String getCountry();
	}

	/**
	 * Takes the card's billing address
	 */
	public static interface CreditCardAddressDetailsSetter {
		public void setAddress1(String address1);
		public void setAddress2(String address2);
		public void setAddress3(String address3);
		public void setStateOrCounty(String stateOrCounty);
		public void setPostCode(String postCode);
		public void setCountry(String country);
	}

	/**
	 * Edits the card's billing address
	 */
	public static interface CreditCardAddressDetailsEditor extends CreditCardAddressDetailsGetter, CreditCardAddressDetailsSetter {
		public void toPaymentDetails(PaymentDetails paymentDetails);
	}
}
