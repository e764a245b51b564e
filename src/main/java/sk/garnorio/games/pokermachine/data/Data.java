package sk.garnorio.games.pokermachine.data;

import java.util.Date;

import sk.garnorio.games.pokermachine.enums.GameState;

/**
 * The game's whole state. PersistenceManager keeps the coins, bonuses, purchases and settings.
 */
public class Data {

    public static Data data = new Data();

    public long credit = 0;
    public long wallet = 0;
    public long win = 0;
    /**
     * Wins that reached the gamble screen; the rate dialog reads it.
     */
    public long winCounter = 0;

    /**
     * Ascending; without the purchase the bet stops at maxBetIndexForFree.
     */
    public long[] betsArray = {1, 2, 5, 10, 20, 50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000, 50000,
            100000, 200000, 500000, 1000000};
    public int currentBetIndex = 0;
    public int firstDealBetIndex = 0;
    public int maxBetIndexForFree = 9;

    /**
     * 0 slow, 1 normal, 2 fast.
     */
    public int settingsSpeed = 1;
    public boolean settingsSound = true;
    public boolean settingsAutohold = true;
    public boolean settingsNotifications = true;

    /**
     * Right guesses in the running gamble.
     */
    public int gambleIndex = 0;

    public long bonus33Sum = 0;
    public long bonus77Sum = 0;
    public long bonus99Sum = 0;
    public int bonus33Count = 0;
    public int bonus77Count = 0;
    public int bonus99Count = 0;

    public GameState gameState = GameState.READY_TO_PLAY;
    public GameState beforeIdleGameState = GameState.READY_TO_PLAY;

    public CardsPackage cardsPackage = new CardsPackage();
    public HeldInfo heldInfo = new HeldInfo();

    public boolean wasRated = false;
    public boolean wasRatedRewardAdded = false;
    public long coinsForRating = 500;

    public boolean purchasedUpToMillion = false;
    public boolean gameScreenInitialised = false;

    public long freeCoinsIntervalInMillis = 60L * 60L * 1000L;
    public Date lastRewardDate = new Date();

    public long getBet() {
        return betsArray[currentBetIndex];
    }

    /**
     * One INSERT COINS moves ten bets, and never under 100 coins.
     */
    public long getWalletToCreditOneUnit() {
        return Math.max(100L, getBet() * 10L);
    }

    /**
     * All three pots hold seven stars.
     */
    public boolean isFullBonus() {
        return bonus33Count >= 7 && bonus77Count >= 7 && bonus99Count >= 7;
    }
}
