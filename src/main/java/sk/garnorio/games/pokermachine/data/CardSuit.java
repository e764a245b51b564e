/*
 * Card suits, plus a joker suit that matches any other.
 */
package sk.garnorio.games.pokermachine.data;

import java.util.Arrays;
import java.util.List;

public enum CardSuit {
    HEART,
    DIAMOND,
    SPADE,
    CLUB,
    JOKER;

    /**
     * The joker stands for any suit.
     */
    public boolean equalsWithJoker(CardSuit other) {
        return this == other || this == JOKER || other == JOKER;
    }

    public static List<CardSuit> getStandardCardsOnly() {
        // JOKER is declared last, so this fixed-size view up to its ordinal holds just the four
        // real suits.
        return Arrays.asList(values()).subList(0, JOKER.ordinal());
    }
}
