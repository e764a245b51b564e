/*
 * Lists every preference entry the game persists, and each constant carries the literal string
 * used as its storage key. PersistenceManager reads and writes only through getKey. Renaming a
 * constant is therefore harmless, but changing its string leaves earlier stored values
 * unreachable.
 */
package sk.garnorio.games.pokermachine.persistence;

public enum PrefKeys {

	FIRST_RUN ("dMRXgEikUxqsyFXB1VLO"),

	WALLET ("zKaw7nxk6j2MJxmLFUrP"),
	CREDIT ("wBfXtGz7UBLlS1EuYXn9"),
	WIN ("SiN8q16JdowcGZFdmFkM"),

	BONUS_33_SUM ("oWz9c6PY9a8HUrMvIPoa"),
	BONUS_33_COUNT ("TlOMUof1rBu7Wr01949J"),
	BONUS_77_SUM ("0eNRkzSG09HVoxOpWJgk"),
	BONUS_77_COUNT ("uQQ9iUUcDoDHyo4DV2mg"),
	BONUS_99_SUM ("NJivrSTQcX1RiYteFyl2"),
	BONUS_99_COUNT ("eRK7fw8EHziXAFngH7Yc"),

	PURCHASED_BET_MILLION ("ZcwXff2vyvi46TmXuWXE"),

	WAS_RATED ("nZ5V4BKkGpigI1CGUQ9X"),
	WAS_RATED_REWARD_COINS_ADDED("RSOLBIdxzF6grWzpZOrn"),
	WIN_COUNTER ("YOEJbPNE0couZAw5bA6L"),
	LAST_REWARD_DATE ("C0MblFb41E5xiphk5eJz"),

	SETTINGS_SOUND ("w41z0u0V9eWHg88pKCn4"),
	SETTINGS_AUTOHOLD ("cOJuF0i6rwy1Cx50gWWY"),
	SETTINGS_SPEED ("Mmn3BqG9KKWjLNEP0r3M"),
	SETTINGS_NOTIFICATIONS("hMvg0G6p3grguBsghv8G"),

	;

	/**
	 * Set once in the constructor and never changed.
	 */
	private String key;

	private PrefKeys(final String key) {
		this.key = key;
	}

	public String getKey() {
		return this.key;
	}
}
