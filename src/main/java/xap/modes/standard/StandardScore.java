/*
 * Holds one player's standard-mode result: points, per-game counters, a name, a mode and optional
 * registration details. Game code builds it with details and a mode, then calls the inc and add
 * methods during play, while selectFrom fills one from a database row instead.
 * StandardHiScoreTable ranks instances by getScore and, when storing a table, calls checkExists
 * before insertInto. Both pass the hex-encoded registration code and every counter to the nested
 * StandardScoreDatabase, and both skip the database when details are null.
 */
package xap.modes.standard;

import java.sql.ResultSet;
import java.sql.SQLException;

import net.telvaza.gamecommerce.shared.RegistrationDetails;

import xap.Score;

/**
 * A Score suitable for submitting to the Standard (Original) Game
 */
public class StandardScore implements Score, Comparable {
	/**
	 * Instances cross RMI inside StandardHiScoreTable, so changing this value stops copies
	 * serialized under the old value from deserializing.
	 */
	public static final long serialVersionUID = 4L;
	
	/**
	 * Values for mode; neither the constructor, setMode nor selectFrom checks a mode against them.
	 */
	public static final int EASY = 0;
	public static final int NORMAL = 1;
	public static final int HARDCORE = 2;
	public static final int ADVANCED = 3;
	
	private int mode;

	private int score;
	private int level;
	private int time;
	private int lives;
	private int shields;
	private int smarts;
	private int shots;
	private int hits;
	private int rescues;
	private int style;
	private int murders;
	private int fluffies;
	private int bungles;

	private String name;
	/**
	 * Transient, so a deserialized copy always reports isValid true; only invalidate sets it and
	 * nothing here clears it.
	 */
	private transient boolean invalid;
	
	/**
	 * Registration details
	 */
	private RegistrationDetails registrationDetails;

	/**
	 * blank constructor for purposes of database fetching
	 */
	public StandardScore() {
	}

	/**
	 * Creates a new StandardScore with registration details
	 */
	public StandardScore(RegistrationDetails registrationDetails, int mode) {
		this.registrationDetails = registrationDetails;
		this.mode = mode;
	}

	public String toString() {
		return new StringBuffer("Score[").append(name).append(", ").append(score).append("]").toString();
	}

	/**
	 * Inserts this score into the supplied database; does nothing without registration details
	 */
	public void insertInto(StandardScoreDatabase db, String host) throws SQLException {
		// Scores without registration details are never stored.
		if (registrationDetails == null) {
			return;
		}
		
		// Arguments are positional and mostly ints, so they must follow the interface's parameter
		// order; host goes last as the ip argument.
		db.insertStandardScore(
			net.telvaza.gamecommerce.shared.HexEncoder.encode(registrationDetails.getRegCode()),
			name,
			score,
			level,
			time,
			lives,
			shields,
			smarts,
			shots,
			hits,
			rescues,
			style,
			murders,
			fluffies,
			bungles,
			mode,
			host
		);
	}

	/**
	 * Returns true if this score can be found in the database, or if it has no registration details
	 */
	public boolean checkExists(StandardScoreDatabase db) throws SQLException {
		// Reporting true makes StandardHiScoreTable.submit skip unregistered scores, matching
		// insertInto's early return.
		if (registrationDetails == null) {
			return true;
		}
		
		// Passes the same fields as insertInto except host, so the check sees everything the
		// insert writes apart from the ip.
		return db.checkStandardScoreExists(
			net.telvaza.gamecommerce.shared.HexEncoder.encode(registrationDetails.getRegCode()),
			name,
			score,
			level,
			time,
			lives,
			shields,
			smarts,
			shots,
			hits,
			rescues,
			style,
			murders,
			fluffies,
			bungles,
			mode
		);
	}

	/**
	 * Reads whatever row the caller has already positioned rs on; rescues comes from the column
	 * named rescue. Registration details are not read, so a fetched score answers checkExists true
	 * until setRegistrationDetails is called.
	 */
	public void selectFrom(ResultSet rs) throws SQLException {
		name = rs.getString("name");
		score = rs.getInt("score");
		level = rs.getInt("level");
		time = rs.getInt("time");
		lives = rs.getInt("lives");
		shields = rs.getInt("shields");
		smarts = rs.getInt("smarts");
		shots = rs.getInt("shots");
		hits = rs.getInt("hits");
		rescues = rs.getInt("rescue");
		style = rs.getInt("style");
		murders = rs.getInt("murders");
		fluffies = rs.getInt("fluffies");
		bungles = rs.getInt("bungles");
		mode = rs.getInt("mode");
	}

	/**
	 * Sets the name.
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Sets the registration details.
	 */
	public void setRegistrationDetails(RegistrationDetails registrationDetails) {
		this.registrationDetails = registrationDetails;
	}

	/**
	 * Equality covers only hits, level, lives, name, score, shields, shots, smarts and time; mode,
	 * rescues, style, murders, fluffies, bungles and registration details are ignored.
	 */
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		
		if (!(obj instanceof StandardScore)) {
			return false;
		}
		
		StandardScore s = (StandardScore) obj;
		if (s.hits != hits) {
			return false;
		}
		if (s.level != level) {
			return false;
		}
		if (s.lives != lives) {
			return false;
		}
		// A null name in s throws NullPointerException here, while a null name in this score just
		// yields false.
		if (!s.name.equals(name)) {
			return false;
		}
		if (s.score != score) {
			return false;
		}
		if (s.shields != shields) {
			return false;
		}
		if (s.shots != shots) {
			return false;
		}
		if (s.smarts != smarts) {
			return false;
		}
		if (s.time != time) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * Orders by score alone, ascending: this at 500 against another at 800 gives -1. Null or any
	 * other type compares as 0 rather than throwing.
	 */
	public int compareTo(Object obj) {
		if (obj == null) {
			return 0;
		}
		if (!(obj instanceof StandardScore)) {
			return 0;
		}
		StandardScore s = (StandardScore) obj;
		if (s.score > score) {
			return -1;
		} else if (s.score == score) {
			return 0;
		} else {
			return 1;
		}
	}

	/**
	 * The hi-score display derives accuracy from hits and shots with integer division: 30 hits
	 * from 120 shots shows 25 percent.
	 */
	public void incHits() {
		hits++;
	}


	/**
	 * Sets the level
	 */
	public void setLevel(int level) {
		this.level = level;
	}

	public void incShots() {
		shots++;
	}

	public void incLives() {
		lives++;
	}

	public void incRescues() {
		rescues++;
	}

	public void incStyle() {
		style++;
	}

	public void incMurders() {
		murders++;
	}

	public void incFluffies() {
		fluffies++;
	}

	public void incBungles() {
		bungles++;
	}

	/**
	 * Adds some points
	 */
	public void addScore(int delta) {
		score += delta;
	}

	public void incShields(int shieldLevel) {
		// Each call adds one more than the level, so level 2 adds 3.
		shields += (1 + shieldLevel);
		
	}

	public void incSmarts() {
		smarts++;
	}

	public void incTime(int timeLevel) {
		// Adds 3 minus the level: level 0 adds 3, level 3 adds nothing, and level 4 subtracts 1.
		time += (3 - timeLevel);
	}

	public int getHits() {
		return hits;
	}

	/**
	 * Displayed plus one as levels completed, so a stored 0 shows as 1.
	 */
	public int getLevel() {
		return level;
	}

	public int getLives() {
		return lives;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns the registration details
	 */
	public RegistrationDetails getRegistrationDetails() {
		return registrationDetails;
	}

	public int getScore() {
		return score;
	}

	public int getShields() {
		return shields;
	}

	public int getShots() {
		return shots;
	}

	public int getSmarts() {
		return smarts;
	}

	public int getTime() {
		return time;
	}

	/**
	 * @param mode The mode to set
	 */
	public void setMode(int mode) {
		this.mode = mode;
	}
	
	public int getMode() {
		return mode;
	}

	public int getBungles() {
		return bungles;
	}

	public int getFluffies() {
		return fluffies;
	}

	public int getMurders() {
		return murders;
	}

	public int getRescues() {
		return rescues;
	}

	public int getStyle() {
		return style;
	}
	
	public void invalidate() {
		invalid = true;
	}
	
	public boolean isValid() {
		return !invalid;
	}

	/**
	 * Interface representing a database for storing Standard Scores
	 */
	public static interface StandardScoreDatabase {
		
		/**
		 * Checks if this Score already has an entry in the database
		 */
		public boolean checkStandardScoreExists(String regCode, String name, int score, int levelsCompleted, int time, int extraLives, int extraShields, int extraSmartBombs, int shotsFired, int shotsHit, int rescues, int style, int murders, int fluffies, int bungles, int mode) throws SQLException;
		
		/**
		 * Inserts this Score into the specified database
		 */
		public void insertStandardScore(String regCode, String name, int score, int levelsCompleted, int time, int extraLives, int extraShields, int extraSmartBombs, int shotsFired, int shotsHit, int rescues, int style, int murders, int fluffies, int bungles, int mode, String ip) throws SQLException;
		
	}
}
