package xap.server;

import xap.modes.standard.StandardHiScoreTable;

/**
 * Stand-in for the game's hiscore screen: prints each row of a StandardHiScoreTable.
 */
public class ConsoleDisplay implements StandardHiScoreTable.Display {
	public void setNumberOfHiscores(int n) {
		System.out.println(new StringBuffer().append(n).append(" hiscores: rank, name, score, levels, accuracy %, rescues, style, fluffies, murders, bungles").toString());
	}

	public void setHiScore(int pos, String name, int score, int levelsCompleted, int percentAccuracy, int rescues, int style, int fluffies, int murders, int bungles) {
		System.out.println(new StringBuffer().append(pos).append(". ").append(name).append(' ').append(score).append(' ').append(levelsCompleted).append(' ').append(percentAccuracy).append("% ").append(rescues).append(' ').append(style).append(' ').append(fluffies).append(' ').append(murders).append(' ').append(bungles).toString());
	}
}
