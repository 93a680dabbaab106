package net.telvaza.gamecommerce.stubs;

import java.rmi.Naming;

import net.telvaza.gamecommerce.client.RegisterWindow;
import net.telvaza.gamecommerce.shared.ConfigurationDetails;
import net.telvaza.gamecommerce.shared.Game;
import net.telvaza.gamecommerce.shared.RegistrationDetails;
import net.telvaza.gamecommerce.shared.UnknownConfigurationDetails;
import xap.modes.standard.AlienFluxHiScoreServerRemote;
import xap.modes.standard.StandardHiScoreTable;
import xap.modes.standard.StandardScore;
import xap.server.ConsoleDisplay;

/**
 * Stand-in for the game that embeds this library (not part of it). Its starts:
 * <ul>
 * <li>register: opens RegisterWindow for the game</li>
 * <li>hiscores NAME POINTS [NAME POINTS ...]: ranks the scores, shows the table and uploads it</li>
 * </ul>
 */
public class StandInGame implements Game {
	/** The game's title; the stand-in browser registers it with game=Test Game */
	public static final String TITLE = "Test Game";

	/** How many scores the game's table holds */
	private static final int TABLE_SIZE = 5;

	/** What the library handed the game, if anything */
	public RegistrationDetails registrationDetails;

	public String getTitle() {
		return TITLE;
	}

	public String getVersion() {
		return "1.0";
	}

	public String getAffiliate() {
		return "examplesoft";
	}

	public ConfigurationDetails getConfiguration() {
		return new UnknownConfigurationDetails();
	}

	public String getWebsite() {
		return "www.examplesoft.example";
	}

	public void setRegistrationDetails(RegistrationDetails newDetails) {
		registrationDetails = newDetails;
		System.out.println("The game received its registration.");
	}

	/**
	 * Ranks the named scores, shows the table and uploads it to the hiscore server
	 */
	static void hiscores(String[] args) throws Exception {
		RegistrationDetails registration = RegistrationDetails.checkRegistration(TITLE);
		System.out.println(registration == null ? "This copy is not registered: the server will not store its scores." : "This copy is registered.");
		StandardHiScoreTable table = new StandardHiScoreTable(TABLE_SIZE);
		for (int i = 1; i + 1 < args.length; i += 2) {
			StandardScore score = new StandardScore(registration, StandardScore.NORMAL);
			score.setName(args[i]);
			score.addScore(Integer.parseInt(args[i + 1]));
			for (int shot = 0; shot < 4; shot++) {
				score.incShots();
			}
			for (int hit = 0; hit < 3; hit++) {
				score.incHits();
			}
			if (!table.submit(score)) {
				System.out.println(new StringBuffer().append(score).append(" is too low for the table.").toString());
			}
		}
		table.display(new ConsoleDisplay(), TABLE_SIZE);
		System.out.println(new StringBuffer("Top score: ").append(table.getTopScore()).toString());
		AlienFluxHiScoreServerRemote server = (AlienFluxHiScoreServerRemote) Naming.lookup("//northwind.example/" + AlienFluxHiScoreServerRemote.REMOTE_NAME);
		System.out.println(new StringBuffer("Uploaded: ").append(server.submitStandardHiScores(table)).toString());
	}

	public static void main(String[] args) throws Exception {
		if (args.length > 0 && args[0].equals("register")) {
			new RegisterWindow(new StandInGame()).open();
		} else if (args.length > 0 && args[0].equals("hiscores")) {
			hiscores(args);
		} else {
			System.out.println("Usage: StandInGame register | hiscores NAME POINTS [NAME POINTS ...]");
		}
		System.exit(0);
	}
}
