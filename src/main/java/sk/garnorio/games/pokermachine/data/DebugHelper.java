package sk.garnorio.games.pokermachine.data;

import sk.garnorio.games.pokermachine.LogLevel;

/**
 * Switches for trying the game out. Each is off in a release.
 */
public class DebugHelper {

    public static LogLevel LOGGING = LogLevel.WARN;

    /**
     * Above 0, the rate dialog shows every that many wins.
     */
    public static int rateGameTest = 0;

    /**
     * Above 0, replaces the interval between free coins.
     */
    public static long fasterFreeCoinsIntervalInMillis = 0;
}
