/*
 * Declares the RMI remote call that sends a whole standard hi-score table to a server and gets
 * back a boolean.
 */
package xap.modes.standard;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface AlienFluxHiScoreServerRemote extends Remote {
	public static final String REMOTE_NAME = "alienflux_hiscoreserver";
	
	public boolean submitStandardHiScores(StandardHiScoreTable table) throws RemoteException, Exception;

}
