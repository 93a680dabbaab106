package xap.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.rmi.Naming;
import java.rmi.registry.Registry;

import org.junit.Test;

import net.telvaza.gamecommerce.server.StandInServers;
import net.telvaza.gamecommerce.shared.RegistrationDetails;
import xap.modes.standard.AlienFluxHiScoreServerRemote;
import xap.modes.standard.StandardHiScoreTable;
import xap.modes.standard.StandardScore;

public class HiscoreUploadTest {
	private static StandardScore score(RegistrationDetails registration, String name, int points) {
		// A null registration makes the score unregistered, as for Eve below.
		StandardScore score = new StandardScore(registration, StandardScore.NORMAL);
		score.setName(name);
		score.addScore(points);
		return score;
	}

	@Test
	public void registeredScoresAreStoredOnceAndUnregisteredNever() throws Exception {
		// start binds the servers once per JVM and returns the same registry on later calls.
		Registry registry = StandInServers.start();
		Object found = Naming.lookup("//northwind.example/" + AlienFluxHiScoreServerRemote.REMOTE_NAME);
		// Naming is expected to give the RMI stub class, not the server object, so the upload
		// below goes through RMI.
		assertTrue(found instanceof AlienFluxHiscoreServer_Stub);
		AlienFluxHiScoreServerRemote server = (AlienFluxHiScoreServerRemote) found;
		RegistrationDetails registration = new RegistrationDetails("Test Game", "Ann", "1 High St", "ann@mail.example", "KEY");
		StandardHiScoreTable table = new StandardHiScoreTable(5);
		table.submit(score(registration, "Ann", 500));
		table.submit(score(null, "Eve", 400));
		table.submit(score(registration, "Bob", 300));

		// Looking up through the registry object itself, inside this JVM, is expected to give the
		// bound server object, whose db field the test reads directly.
		H2ScoreDatabase db = ((AlienFluxHiscoreServer) registry.lookup(AlienFluxHiScoreServerRemote.REMOTE_NAME)).db;
		assertTrue(server.submitStandardHiScores(table));
		// Eve's unregistered 400 is missing, and the registered scores come back best first.
		assertEquals("[Score[Ann, 500], Score[Bob, 300]]", db.selectTopStandardScores(10).toString());
		assertTrue(server.submitStandardHiScores(table));
		// The second upload finds both scores already stored and adds no copies.
		assertEquals("[Score[Ann, 500], Score[Bob, 300]]", db.selectTopStandardScores(10).toString());
	}
}
