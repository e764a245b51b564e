package sk.garnorio.games.pokermachine.utils;

/**
 * Hands on to the platform's notifier; without one (the desktop) nothing is notified.
 */
public class NotifyUtils {

    public static FreeCoinsNotifier notifier;

    /**
     * Zero or fewer seconds: the coins are ready, and the notification comes at once.
     */
    public static void addNotifyAboutFreeCoins(int seconds) {
        if (notifier != null) {
            notifier.notifyAfter(Math.max(0, seconds));
        }
    }

    public static void cancelAll() {
        if (notifier != null) {
            notifier.cancelAll();
        }
    }
}
