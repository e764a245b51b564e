package sk.garnorio.games.pokermachine.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sk.garnorio.games.pokermachine.utils.Rand;

/**
 * The deck of 52 cards and one joker. It lasts across hands: dealt cards stay out until the next
 * shuffle.
 */
public class CardsPackage {

    /**
     * A hand takes up to ten cards: five dealt and five drawn.
     */
    public static final int CARDS_FOR_HAND = 10;

    private final List<CardInfo> cards = new ArrayList<CardInfo>();
    private int nextIndex = 0;
    private boolean mustShuffle = true;

    public CardsPackage() {
        for (CardSuit suit : CardSuit.getStandardCardsOnly()) {
            for (CardValue value : CardValue.getStandardCardsOnly()) {
                cards.add(new CardInfo(value, suit));
            }
        }
        cards.add(new CardInfo(CardValue.JOKER, CardSuit.JOKER));
    }

    public void shuffle() {
        Collections.shuffle(cards, Rand.random);
        nextIndex = 0;
        mustShuffle = false;
    }

    public CardInfo next() {
        return cards.get(nextIndex++);
    }

    public boolean mustShuffle() {
        return mustShuffle || cards.size() - nextIndex < CARDS_FOR_HAND;
    }

    public void setAsMustShuffle() {
        mustShuffle = true;
    }
}
