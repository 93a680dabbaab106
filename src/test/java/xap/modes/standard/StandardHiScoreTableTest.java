/*
 * Checks that StandardHiScoreTable keeps scores best first, lets a higher score push the lowest
 * out of a full table, refuses one that only equals the lowest, and reports its top score. Rows
 * are read back through the Display callback and turned into short strings for comparison.
 */
package xap.modes.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class StandardHiScoreTableTest {
	private static StandardScore score(String name, int points, int shots, int hits) {
		// No registration is given, since this test only ranks scores locally.
		StandardScore score = new StandardScore(null, StandardScore.NORMAL);
		score.setName(name);
		score.addScore(points);
		// The expected rows show 3 levels completed for the level of 2 set here.
		score.setLevel(2);
		for (int i = 0; i < shots; i++) {
			score.incShots();
		}
		for (int i = 0; i < hits; i++) {
			score.incHits();
		}
		return score;
	}

	/** The rows display shows, as rank name score levels accuracy */
	private static List rows(StandardHiScoreTable table) {
		final List rows = new ArrayList();
		table.display(new StandardHiScoreTable.Display() {
			public void setNumberOfHiscores(int n) {
			}

			public void setHiScore(int pos, String name, int score, int levelsCompleted, int percentAccuracy, int rescues, int style, int fluffies, int murders, int bungles) {
				// Only rank, name, score, levels and accuracy are kept; the other columns are
				// ignored.
				rows.add(pos + " " + name + " " + score + " " + levelsCompleted + " " + percentAccuracy + "%");
			}
		}, 10);
		return rows;
	}

	@Test
	public void ranksBestFirstAndAFullTableDropsItsLastOrRefusesTooLow() {
		StandardHiScoreTable table = new StandardHiScoreTable(3);
		assertTrue(table.submit(score("Bob", 100, 4, 3)));
		assertTrue(table.submit(score("Ann", 300, 0, 0)));
		assertTrue(table.submit(score("Cy", 200, 10, 1)));
		// Accuracy is hits over shots as a percentage: Bob's 3 of 4 gives 75%, Cy's 1 of 10 gives
		// 10%, and Ann's zero shots give 0%.
		assertEquals("[1 Ann 300 3 0%, 2 Cy 200 3 10%, 3 Bob 100 3 75%]", rows(table).toString());

		// With the table full, 250 beats the lowest, Bob's 100, which drops out.
		assertTrue(table.submit(score("Di", 250, 0, 0)));
		assertEquals("[1 Ann 300 3 0%, 2 Di 250 3 0%, 3 Cy 200 3 10%]", rows(table).toString());
		// 200 only ties Cy, the lowest kept, so submit answers false.
		assertFalse(table.submit(score("Ed", 200, 0, 0)));
		assertEquals("Ann", table.getTopScore().getName());
	}
}
