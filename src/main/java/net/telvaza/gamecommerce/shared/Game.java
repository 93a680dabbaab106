package net.telvaza.gamecommerce.shared;

/**
 * The game that embeds this library: what the purchase and registration windows need to know of
 * it, and where they hand its registration.
 */
public interface Game {
	/** Returns the game's title */
	String getTitle();

	/** Returns the game's version */
	String getVersion();

	/** Returns the affiliate who sold the game */
	String getAffiliate();

	/** Returns the details of the machine the game runs on */
	ConfigurationDetails getConfiguration();

	/** Returns the game's website, without http:// */
	String getWebsite();

	/** Called with the registration once the game has been bought or registered */
	void setRegistrationDetails(RegistrationDetails newDetails);
}
