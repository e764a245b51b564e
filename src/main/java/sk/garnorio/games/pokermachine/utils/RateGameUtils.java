package sk.garnorio.games.pokermachine.utils;

public interface RateGameUtils {

    /**
     * Opens the game's page in the store.
     */
    void showRateGame();
}
