package sk.garnorio.games.pokermachine;

import java.util.ArrayDeque;
import java.util.Deque;

import sk.garnorio.games.pokermachine.data.CardInfo;
import sk.garnorio.games.pokermachine.data.CardSuit;
import sk.garnorio.games.pokermachine.data.CardValue;
import sk.garnorio.games.pokermachine.data.CardsPackage;
import sk.garnorio.games.pokermachine.objects.OM;

/**
 * Cards written as "KH" (king of hearts), "TS" (ten of spades) or "JK" (the joker).
 */
public class Hands {

    public static CardInfo card(String s) {
        if (s.equals("JK")) {
            return new CardInfo(CardValue.JOKER, CardSuit.JOKER);
        }
        String value = s.substring(0, 1).replace("T", "10");
        for (CardValue v : CardValue.getStandardCardsOnly()) {
            if (v.getCardNumber().equals(value)) {
                for (CardSuit suit : CardSuit.getStandardCardsOnly()) {
                    if (suit.name().charAt(0) == s.charAt(1)) {
                        return new CardInfo(v, suit);
                    }
                }
            }
        }
        throw new IllegalArgumentException(s);
    }

    /**
     * Lays the hand on the screen's five card places.
     */
    public static void lay(String hand) {
        String[] cards = hand.split(" ");
        for (int i = 0; i < 5; i++) {
            OM.cards.cardPlaces[i].setCardInfo(card(cards[i]));
        }
    }

    /**
     * A deck that deals the given cards in order and never asks to be shuffled.
     */
    public static CardsPackage deck(String cards) {
        final Deque<CardInfo> queue = new ArrayDeque<CardInfo>();
        for (String s : cards.split(" ")) {
            queue.add(card(s));
        }
        return new CardsPackage() {
            @Override
            public CardInfo next() {
                return queue.poll();
            }

            @Override
            public boolean mustShuffle() {
                return false;
            }
        };
    }
}
