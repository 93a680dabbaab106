package xap.server;

import java.rmi.RemoteException;
import java.rmi.server.RemoteServer;
import java.rmi.server.UnicastRemoteObject;
import java.sql.SQLException;

import net.telvaza.gamecommerce.server.StandInServers;
import xap.modes.standard.AlienFluxHiScoreServerRemote;
import xap.modes.standard.StandardHiScoreTable;

/**
 * Stand-in for the game's hiscore server (not part of this library). It stores the scores it is
 * sent in an in-memory H2 database and prints the table it reads back.
 */
public class AlienFluxHiscoreServer extends UnicastRemoteObject implements AlienFluxHiScoreServerRemote {
	private static final long serialVersionUID = 1L;

	/** How many scores the printed table holds */
	private static final int TABLE_SIZE = 10;

	final H2ScoreDatabase db;

	public AlienFluxHiscoreServer() throws RemoteException, SQLException {
		super(0, null, StandInServers.LOOPBACK);
		db = new H2ScoreDatabase("jdbc:h2:mem:");
	}

	/**
	 * Stores the table's new registered scores with the client's host, then prints the best stored.
	 * @see xap.modes.standard.AlienFluxHiScoreServerRemote#submitStandardHiScores(xap.modes.standard.StandardHiScoreTable)
	 */
	public synchronized boolean submitStandardHiScores(StandardHiScoreTable table) throws Exception {
		table.submit(db, RemoteServer.getClientHost());
		StandardHiScoreTable stored = new StandardHiScoreTable(TABLE_SIZE);
		stored.loadFromDatabase(db);
		System.out.println("Hiscore server's table:");
		stored.display(new ConsoleDisplay(), TABLE_SIZE);
		return true;
	}
}
