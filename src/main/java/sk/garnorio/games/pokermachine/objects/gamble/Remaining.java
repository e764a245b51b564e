/*
 * Shows how many gamble guesses are left as 5 minus Data.data.gambleIndex, redrawn only when
 * drawByData is called; at gambleIndex 2 it reads Remaining: 3.
 */
package sk.garnorio.games.pokermachine.objects.gamble;

import sk.garnorio.games.pokermachine.data.Data;
import sk.garnorio.games.pokermachine.objects.AGGroup;
import sk.garnorio.games.pokermachine.objects.BitmapText;

/**
 * The guesses left before the fifth.
 */
public class Remaining extends AGGroup {

    private final BitmapText remaining = BitmapText.builder.getRemaining(5);

    public Remaining(int x, int y) {
        setPosition(x, y);
        addActor(remaining);
    }

    public void drawByData() {
        remaining.setText("Remaining: " + (5 - Data.data.gambleIndex));
    }
}
