/*
 * Saves and loads the game's shared Data.data state through one PreferencesWrapper, in groups:
 * coins, bonuses, purchases and settings. Each save method ends with a flush so its group is
 * written at once. loadAllDataAfterAppStart reads every group back, folds any credit and win left
 * from the last session into the wallet, clamps the bonus counts, and redraws on-screen objects
 * held in OM, so it needs those objects created first. The first-run flag is kept separately and
 * reads as true until saveFirtsTimeRun writes false.
 */
package sk.garnorio.games.pokermachine.persistence;

import java.util.Date;

import sk.garnorio.games.pokermachine.data.Data;
import sk.garnorio.games.pokermachine.objects.OM;

public class PersistenceManager {

	/**
	 * One wrapper is shared by all the static methods, and every key comes from PrefKeys.
	 */
	private static final PreferencesWrapper pref = new PreferencesWrapper();

	/**
	 * Wipes every stored value, including the first-run flag, so the next isFirstTimeRunning call
	 * returns true again.
	 */
	public static void removeAllData() {

		PersistenceManager.pref.clear();
		PersistenceManager.pref.flush();
	}

	public static boolean isFirstTimeRunning() {

		return PersistenceManager.pref.getBoolean(PrefKeys.FIRST_RUN.getKey(), true);
	}

	public static void saveFirtsTimeRun() {

		PersistenceManager.pref.putBoolean(PrefKeys.FIRST_RUN.getKey(), false);
		PersistenceManager.pref.flush();
	}

	/**
	 * Writes wallet, credit and win together, because the loader needs all three to rebuild the
	 * wallet.
	 */
	public static void saveAllCoins() {

		PersistenceManager.pref.putLong(PrefKeys.WALLET.getKey(), Data.data.wallet);
		PersistenceManager.pref.putLong(PrefKeys.CREDIT.getKey(), Data.data.credit);
		PersistenceManager.pref.putLong(PrefKeys.WIN.getKey(), Data.data.win);
		PersistenceManager.pref.flush();
	}

	public static void saveAllBonuses() {

		PersistenceManager.pref.putLong(
				PrefKeys.BONUS_33_SUM.getKey(),
				Data.data.bonus33Sum);
		PersistenceManager.pref.putInteger(
				PrefKeys.BONUS_33_COUNT.getKey(),
				Data.data.bonus33Count);
		PersistenceManager.pref.putLong(
				PrefKeys.BONUS_77_SUM.getKey(),
				Data.data.bonus77Sum);
		PersistenceManager.pref.putInteger(
				PrefKeys.BONUS_77_COUNT.getKey(),
				Data.data.bonus77Count);
		PersistenceManager.pref.putLong(
				PrefKeys.BONUS_99_SUM.getKey(),
				Data.data.bonus99Sum);
		PersistenceManager.pref.putInteger(
				PrefKeys.BONUS_99_COUNT.getKey(),
				Data.data.bonus99Count);

		PersistenceManager.pref.flush();
	}

	/**
	 * Only the bet-limit purchase flag is stored here; coins from consumable purchases are kept
	 * through saveAllCoins instead.
	 */
	public static void saveAllPurchases() {

		PersistenceManager.pref.putBoolean(
				PrefKeys.PURCHASED_BET_MILLION.getKey(),
				Data.data.purchasedUpToMillion);

		PersistenceManager.pref.flush();
	}

	public static void saveAllToUserDefaults() {

		PersistenceManager.pref.putBoolean(
				PrefKeys.SETTINGS_SOUND.getKey(),
				Data.data.settingsSound);
		PersistenceManager.pref.putBoolean(
				PrefKeys.SETTINGS_AUTOHOLD.getKey(),
				Data.data.settingsAutohold);
		PersistenceManager.pref.putInteger(
				PrefKeys.SETTINGS_SPEED.getKey(),
				Data.data.settingsSpeed);
		PersistenceManager.pref.putBoolean(
				PrefKeys.SETTINGS_NOTIFICATIONS.getKey(),
				Data.data.settingsNotifications);
		PersistenceManager.pref.putBoolean(
				PrefKeys.WAS_RATED.getKey(),
				Data.data.wasRated);
		PersistenceManager.pref.putBoolean(
				PrefKeys.WAS_RATED_REWARD_COINS_ADDED.getKey(),
				Data.data.wasRatedRewardAdded);
		PersistenceManager.pref.putLong(
				PrefKeys.WIN_COUNTER.getKey(),
				Data.data.winCounter);
		// Stored as milliseconds since the epoch; lastRewardDate must be non-null, or getTime
		// throws.
		PersistenceManager.pref.putLong(
				PrefKeys.LAST_REWARD_DATE.getKey(),
				Data.data.lastRewardDate.getTime());

		PersistenceManager.pref.flush();
	}

	public static void loadAllDataAfterAppStart() {

		// Missing coin values default to 0.
		Data.data.wallet
				= PersistenceManager.pref.getLong(
						PrefKeys.WALLET.getKey(),
						0);
		Data.data.credit
				= PersistenceManager.pref.getLong(
						PrefKeys.CREDIT.getKey(),
						0);
		Data.data.win
				= PersistenceManager.pref.getLong(
						PrefKeys.WIN.getKey(),
						0);
		// move stored credit and win back into the wallet
		Data.data.wallet
				= Data.data.wallet +
				Data.data.credit +
				Data.data.win;
		// Zeroing credit and win after folding them in stops those coins being counted twice; for
		// example, wallet 100, credit 20 and win 5 become wallet 125, credit 0 and win 0.
		Data.data.credit = 0;
		Data.data.win = 0;
		// Saved right away so the merged wallet persists even if no later save happens.
		PersistenceManager.saveAllCoins();
		// Needs OM's wallet and credit boxes to exist already, since they are redrawn from the
		// merged values.
		OM.buttonsPanelPlay.walletBox.drawByData();
		OM.creditBox.drawByData();

		Data.data.bonus33Sum
				= PersistenceManager.pref.getLong(
						PrefKeys.BONUS_33_SUM.getKey(),
						0);
		Data.data.bonus33Count
				= PersistenceManager.pref.getInteger(
						PrefKeys.BONUS_33_COUNT.getKey(),
						0);
		Data.data.bonus77Sum
				= PersistenceManager.pref.getLong(
						PrefKeys.BONUS_77_SUM.getKey(),
						0);
		Data.data.bonus77Count
				= PersistenceManager.pref.getInteger(
						PrefKeys.BONUS_77_COUNT.getKey(),
						0);
		Data.data.bonus99Sum
				= PersistenceManager.pref.getLong(
						PrefKeys.BONUS_99_SUM.getKey(),
						0);
		Data.data.bonus99Count
				= PersistenceManager.pref.getInteger(
						PrefKeys.BONUS_99_COUNT.getKey(),
						0);

		// Bonus counts are kept within 0 to 7, so a stored 9 loads as 7 and a stored -2 as 0; the
		// sums are not clamped.
		if (Data.data.bonus33Count > 7) {
			Data.data.bonus33Count = 7;
		}
		if (Data.data.bonus33Count < 0) {
			Data.data.bonus33Count = 0;
		}
		if (Data.data.bonus77Count > 7) {
			Data.data.bonus77Count = 7;
		}
		if (Data.data.bonus77Count < 0) {
			Data.data.bonus77Count = 0;
		}
		if (Data.data.bonus99Count > 7) {
			Data.data.bonus99Count = 7;
		}
		if (Data.data.bonus99Count < 0) {
			Data.data.bonus99Count = 0;
		}
		// Redrawn only after clamping, so the bonus displays never see an out-of-range count.
		OM.bonus33.drawByData();
		OM.bonus77.drawByData();
		OM.bonus99.drawByData();

		Data.data.purchasedUpToMillion
				= PersistenceManager.pref.getBoolean(
						PrefKeys.PURCHASED_BET_MILLION.getKey(),
						false);

		Data.data.settingsSound
				= PersistenceManager.pref.getBoolean(
						PrefKeys.SETTINGS_SOUND.getKey(),
						true);
		Data.data.settingsAutohold
				= PersistenceManager.pref.getBoolean(
						PrefKeys.SETTINGS_AUTOHOLD.getKey(),
						true);
		// Speed defaults to 1 when absent; the stored value is not range-checked.
		Data.data.settingsSpeed
				= PersistenceManager.pref.getInteger(
						PrefKeys.SETTINGS_SPEED.getKey(),
						1);
		Data.data.settingsNotifications
				= PersistenceManager.pref.getBoolean(
						PrefKeys.SETTINGS_NOTIFICATIONS.getKey(),
						true);
		Data.data.wasRated
				= PersistenceManager.pref.getBoolean(
						PrefKeys.WAS_RATED.getKey(),
						false);
		Data.data.wasRatedRewardAdded
				= PersistenceManager.pref.getBoolean(
						PrefKeys.WAS_RATED_REWARD_COINS_ADDED.getKey(),
						false);
		Data.data.winCounter
				= PersistenceManager.pref.getLong(
						PrefKeys.WIN_COUNTER.getKey(),
						0);
		// A missing reward date defaults to the current time, so lastRewardDate is never null
		// after loading.
		final long dateTime
				= PersistenceManager.pref.getLong(
						PrefKeys.LAST_REWARD_DATE.getKey(),
						new Date().getTime());
		Data.data.lastRewardDate = new Date(dateTime);

		// The settings dialog and free-coins display are redrawn last, after all the fields they
		// may read are loaded.
		OM.dialogSettings.drawByData();
		OM.freeCoins.drawByData();
	}
}
