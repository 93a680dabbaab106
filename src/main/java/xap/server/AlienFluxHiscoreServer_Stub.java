/*
 * Client-side RMI stub for the hi-score server. It resolves the remote interface's
 * submitStandardHiScores method once when the class loads. Each call is then forwarded through the
 * RemoteRef given to the constructor, and the returned Boolean is unboxed.
 */
package xap.server;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

import xap.modes.standard.AlienFluxHiScoreServerRemote;
import xap.modes.standard.StandardHiScoreTable;

public final class AlienFluxHiscoreServer_Stub extends RemoteStub implements AlienFluxHiScoreServerRemote, Remote {
	
	private static final long serialVersionUID = 2;
	
	private static Method $method_submitStandardHiScores_0;
	
	static {
		try {
			// If the interface lacks this exact signature, class initialization fails with
			// NoSuchMethodError and the stub cannot be used at all.
			$method_submitStandardHiScores_0 = AlienFluxHiScoreServerRemote.class.getMethod("submitStandardHiScores", new Class[] { StandardHiScoreTable.class });
		} catch (NoSuchMethodException e) {
			throw new NoSuchMethodError("stub class initialization failed");
		}
	}
	
	// stub construction
	public AlienFluxHiscoreServer_Stub(RemoteRef ref) {
		super(ref);
	}
	
	/* (non-Javadoc)
	 * @see xap.modes.standard.AlienFluxHiScoreServerRemote#submitStandardHiScores(xap.modes.standard.StandardHiScoreTable)
	 */
	public boolean submitStandardHiScores(StandardHiScoreTable table) throws Exception, RemoteException {
		// the long literal is the RMI method hash identifying the remote method
		return ((Boolean) ref.invoke(this, $method_submitStandardHiScores_0, new Object[] { table }, 3321346315691222023L)).booleanValue();
	}
}
