package xap.modes.standard;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class StandardHiScoreTable implements Serializable {
	public static final long serialVersionUID = 1L;
	private ArrayList scores;

	private final int maxSize;
	
	public StandardHiScoreTable(int maxSize) {
		this.maxSize = maxSize;
		scores = new ArrayList(maxSize);
	}
	
	public void loadFromDatabase(StandardScoreDatabase db) throws SQLException {
		scores.clear();
		scores.addAll(db.selectTopStandardScores(maxSize));
	}
	
	public boolean submit(StandardScore score) {
		// Check if score so good we should stick it in hiscore table
		int n = scores.size();
		for (int i = 0; i < n; i++) {
			StandardScore s = (StandardScore) scores.get(i);
			if (score.getScore() > s.getScore()) {
				// Need to insert here...
				if (scores.size() == maxSize) {
					scores.remove(scores.size() - 1);
				}
				scores.add(i, score);
				return true;
				
			}
		}
		
		// The hi-score table is not full
		if (scores.size() < maxSize) {
			// OK! We can just add it right on the end
			scores.add(score);
			return true;
		}

		return false;
	}
	
	public void display(Display display, int maxPlayers) {
		int n = Math.min(maxPlayers, scores.size());
		display.setNumberOfHiscores(n);
		for (int i = 0; i < n; i++) {
			StandardScore s = (StandardScore) scores.get(i);
			display.setHiScore(
				i + 1,
				s.getName(),
				s.getScore(),
				s.getLevel()+1, 
				((s.getShots() == 0) ? (0) : ((s.getHits() * 100) / s.getShots())),
				s.getRescues(),
				s.getStyle(),
				s.getFluffies(),
				s.getMurders(),
				s.getBungles()
			);
		}		
	}
	
	/**
	 * Inserts every score in the table that is not yet in the database.
	 */
	public void submit(StandardScore.StandardScoreDatabase db, String host) throws SQLException {
		int n = scores.size();
		for (int i = 0; i < n; i++) {
			StandardScore s = (StandardScore) scores.get(i);
			if (!s.checkExists(db)) {
				s.insertInto(db, host);
			}
		}
	}
	
	public StandardScore getTopScore() {
		if (scores.size() > 0) {
			return (StandardScore) scores.get(0);
		} else {		
			return null;
		}
	}
	
	public static interface Display {
		public void setNumberOfHiscores(int n);
		
		public void setHiScore(int pos,
			String name,
			int score,
			int levelsCompleted,
			int percentAccuracy,
			int rescues,
			int style,
			int fluffies,
			int murders,
			int bungles);
	}
	
	/**
	 * Interface representing a database for retrieving Standard Scores
	 */
	public static interface StandardScoreDatabase {
		
		public List selectTopStandardScores(int limit) throws SQLException;
		
	}
}
