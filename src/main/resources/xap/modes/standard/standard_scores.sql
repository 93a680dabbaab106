-- The hiscore server's table of StandardScores: what StandardScore.insertInto stores and selectFrom reads.
CREATE TABLE standard_scores (
	regcode VARCHAR(256) NOT NULL,
	name VARCHAR(64) NOT NULL,
	score INT NOT NULL,
	level INT NOT NULL,
	time INT NOT NULL,
	lives INT NOT NULL,
	shields INT NOT NULL,
	smarts INT NOT NULL,
	shots INT NOT NULL,
	hits INT NOT NULL,
	rescue INT NOT NULL,
	style INT NOT NULL,
	murders INT NOT NULL,
	fluffies INT NOT NULL,
	bungles INT NOT NULL,
	mode INT NOT NULL,
	host VARCHAR(64)
);
