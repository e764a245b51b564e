package sk.garnorio.games.pokermachine.data;

/**
 * One pair or triple found by WinChecker: its value, the weight of its real cards, its positions
 * and whether the joker stands in it.
 */
public class Finded {

    private CardValue cardValue;
    private int cardWeight;
    private boolean[] positions = new boolean[5];
    private boolean jokerUsed;

    public void setCardValue(CardValue cardValue) {
        this.cardValue = cardValue;
    }

    public void setCardWeight(int cardWeight) {
        this.cardWeight = cardWeight;
    }

    public int getCardWeight() {
        return cardWeight;
    }

    public void setPosition(int position, boolean used) {
        positions[position] = used;
    }

    public boolean[] getPositions() {
        return positions;
    }

    public void setJokerUsed(boolean jokerUsed) {
        this.jokerUsed = jokerUsed;
    }

    public boolean isJokerUsed() {
        return jokerUsed;
    }
}
