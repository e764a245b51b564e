/*
 * Formats numbers for display; Locale.US keeps the comma separator whatever the device locale.
 */
package sk.garnorio.games.pokermachine.utils;

import java.util.Locale;

public class NumberUtils {

    /**
     * Thousands grouped by commas: 12500 gives "12,500".
     */
    public static String formatNumber(long number) {
        return String.format(Locale.US, "%,d", number);
    }
}
