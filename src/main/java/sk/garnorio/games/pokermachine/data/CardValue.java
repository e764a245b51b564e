package sk.garnorio.games.pokermachine.data;

import java.util.Arrays;
import java.util.List;

public enum CardValue {
    V2(2, "2"),
    V3(3, "3"),
    V4(4, "4"),
    V5(5, "5"),
    V6(6, "6"),
    V7(7, "7"),
    V8(8, "8"),
    V9(9, "9"),
    V10(10, "10"),
    VJ(11, "J"),
    VQ(12, "Q"),
    VK(13, "K"),
    VA(14, "A"),
    /**
     * Weighs more than any card, so it pairs with the high cards but never completes a straight
     * by weight, and less than 100, the start of the royal flush's minimum.
     */
    JOKER(50, "*");

    private final int weight;
    private final String cardNumber;

    CardValue(int weight, String cardNumber) {
        this.weight = weight;
        this.cardNumber = cardNumber;
    }

    public int getWeight() {
        return weight;
    }

    /**
     * Row of the value in CardsLeft: the two is 0.
     */
    public int getIndex() {
        return weight - 2;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    /**
     * The joker stands for any value.
     */
    public boolean equalsWithJoker(CardValue other) {
        return this == other || this == JOKER || other == JOKER;
    }

    public static List<CardValue> getStandardCardsOnly() {
        return Arrays.asList(values()).subList(0, JOKER.ordinal());
    }
}
