package sk.garnorio.games.pokermachine.utils;

import sk.garnorio.games.pokermachine.PokerMachine;
import sk.garnorio.games.pokermachine.purchases.AbstractPurchaseManager;

/**
 * The game and the platform's parts, set by the launcher before the game starts.
 */
public class G {

    public static PokerMachine game;
    public static NetworkUtils networkUtils;
    public static RateGameUtils rateGameUtils;
    public static AbstractPurchaseManager purchaseManager;
}
