package sk.garnorio.games.pokermachine.objects.buttons;

/**
 * DEAL starts a hand, DRAW replaces the cards not held.
 */
public class DealButton extends GameButton {

    public DealButton(int x, int y, Runnable action) {
        super("DEAL", x, y, action);
    }

    public void setAsDeal() {
        setText("DEAL");
    }

    public void setAsDraw() {
        setText("DRAW");
    }
}
