package net.telvaza.gamecommerce.client;

import net.telvaza.gamecommerce.shared.Game;

/**
 * Interface for the parent Wizard
 */
public interface WizardDialog {
	/**
	 * Returns the Game that is being bought
	 */
	Game getGame();

	/**
	 * Called by WizardGUI implementations to enable the next button
	 */
	void setNextButtonEnabled(boolean enabled, String tooltip);

}
