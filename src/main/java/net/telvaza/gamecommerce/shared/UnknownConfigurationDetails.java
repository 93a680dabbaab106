package net.telvaza.gamecommerce.shared;

/**
 * Configuration details of a machine that the game knows nothing about.
 */
public class UnknownConfigurationDetails implements ConfigurationDetails {
	private static final long serialVersionUID = 1L;
}
