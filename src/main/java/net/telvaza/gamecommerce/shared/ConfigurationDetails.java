package net.telvaza.gamecommerce.shared;

import java.io.Serializable;

/**
 * Details of the machine a game runs on, sent to the servers with a purchase or registration.
 */
public interface ConfigurationDetails extends Serializable {
}
