package xap.server;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import xap.modes.standard.StandardHiScoreTable;
import xap.modes.standard.StandardScore;

/**
 * Stand-in for the hiscore server's database: StandardScores in an H2 database, its table made
 * from the schema that ships with the library.
 */
public class H2ScoreDatabase implements StandardScore.StandardScoreDatabase, StandardHiScoreTable.StandardScoreDatabase {
	private static final String SCORE_COLUMNS = "regcode = ? AND name = ? AND score = ? AND level = ? AND time = ? AND lives = ? AND shields = ? AND smarts = ? AND shots = ? AND hits = ? AND rescue = ? AND style = ? AND murders = ? AND fluffies = ? AND bungles = ? AND mode = ?";

	private final Connection connection;

	/**
	 * Opens the database and creates its table
	 */
	public H2ScoreDatabase(String url) throws SQLException {
		connection = DriverManager.getConnection(url);
		connection.createStatement().execute("RUNSCRIPT FROM 'classpath:xap/modes/standard/standard_scores.sql'");
	}

	private PreparedStatement prepare(String sql, Object[] values) throws SQLException {
		PreparedStatement statement = connection.prepareStatement(sql);
		for (int i = 0; i < values.length; i++) {
			statement.setObject(i + 1, values[i]);
		}
		return statement;
	}

	public List selectTopStandardScores(int limit) throws SQLException {
		try (PreparedStatement statement = prepare("SELECT * FROM standard_scores ORDER BY score DESC LIMIT ?", new Object[] { Integer.valueOf(limit) })) {
			ResultSet rs = statement.executeQuery();
			ArrayList scores = new ArrayList();
			while (rs.next()) {
				StandardScore score = new StandardScore();
				score.selectFrom(rs);
				scores.add(score);
			}
			return scores;
		}
	}

	public boolean checkStandardScoreExists(String regCode, String name, int score, int levelsCompleted, int time, int extraLives, int extraShields, int extraSmartBombs, int shotsFired, int shotsHit, int rescues, int style, int murders, int fluffies, int bungles, int mode) throws SQLException {
		try (PreparedStatement statement = prepare("SELECT COUNT(*) FROM standard_scores WHERE " + SCORE_COLUMNS, new Object[] { regCode, name, score, levelsCompleted, time, extraLives, extraShields, extraSmartBombs, shotsFired, shotsHit, rescues, style, murders, fluffies, bungles, mode })) {
			ResultSet rs = statement.executeQuery();
			rs.next();
			return rs.getInt(1) > 0;
		}
	}

	public void insertStandardScore(String regCode, String name, int score, int levelsCompleted, int time, int extraLives, int extraShields, int extraSmartBombs, int shotsFired, int shotsHit, int rescues, int style, int murders, int fluffies, int bungles, int mode, String ip) throws SQLException {
		try (PreparedStatement statement = prepare("INSERT INTO standard_scores (regcode, name, score, level, time, lives, shields, smarts, shots, hits, rescue, style, murders, fluffies, bungles, mode, host) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[] { regCode, name, score, levelsCompleted, time, extraLives, extraShields, extraSmartBombs, shotsFired, shotsHit, rescues, style, murders, fluffies, bungles, mode, ip })) {
			statement.executeUpdate();
		}
	}
}
