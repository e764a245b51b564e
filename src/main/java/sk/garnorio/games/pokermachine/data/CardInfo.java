/*
 * A playing card pairing a value with a suit. Its weight comes from the value, so the joker weighs
 * 50.
 */
package sk.garnorio.games.pokermachine.data;

public class CardInfo {

    private final CardValue value;
    private final CardSuit suit;

    public CardInfo(CardValue value, CardSuit suit) {
        this.value = value;
        this.suit = suit;
    }

    public CardValue getValue() {
        return value;
    }

    public CardSuit getSuit() {
        return suit;
    }

    public boolean isJoker() {
        return value == CardValue.JOKER;
    }

    public int getWeight() {
        return value.getWeight();
    }
}
