/*
 * Declares serializable score counters a game updates during play, plus the player's name.
 */
package xap;

import java.io.Serializable;

public interface Score extends Serializable {
	
	public void setName(String name);

	public void incTime(int timeLevel);
	
	public void incShots();
	
	public void incSmarts();
	
	public void incShields(int shieldLevel);

	public void incLives();
}
