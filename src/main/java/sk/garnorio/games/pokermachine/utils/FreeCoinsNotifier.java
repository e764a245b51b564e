package sk.garnorio.games.pokermachine.utils;

/**
 * The platform's notifications about free coins.
 */
public interface FreeCoinsNotifier {

    void notifyAfter(int seconds);

    void cancelAll();
}
