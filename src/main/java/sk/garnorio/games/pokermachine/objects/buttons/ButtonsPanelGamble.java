/*
 * Lays out the four gamble buttons in a row at x 10, 195, 380 and 565 and switches them as a
 * group. HIGH and LOW pass their guess to GameActions.guess and leave the buttons as they are.
 * HALF and TAKE WIN first turn all four off, so none of them takes a touch while the win is taken.
 */
package sk.garnorio.games.pokermachine.objects.buttons;

import sk.garnorio.games.pokermachine.actions.GameActions;
import sk.garnorio.games.pokermachine.data.Data;
import sk.garnorio.games.pokermachine.enums.ButtonState;
import sk.garnorio.games.pokermachine.objects.AGGroup;

public class ButtonsPanelGamble extends AGGroup {

    public final GameButton high = new GameButton("HIGH", 10, 40, new Runnable() {
        @Override
        public void run() {
            GameActions.guess(true);
        }
    });

    public final GameButton low = new GameButton("LOW", 195, 40, new Runnable() {
        @Override
        public void run() {
            GameActions.guess(false);
        }
    });

    public final GameButton half = new GameButton("HALF", 380, 40, new Runnable() {
        @Override
        public void run() {
            allToOff();
            GameActions.runTakeWinActionHalf();
        }
    });

    public final GameButton takeWin = new GameButton("TAKE WIN", 565, 40, new Runnable() {
        @Override
        public void run() {
            allToOff();
            GameActions.runTakeWinActionAll();
        }
    });

    public ButtonsPanelGamble() {
        addActor(high);
        addActor(low);
        addActor(half);
        addActor(takeWin);
    }

    /**
     * After the fifth right guess there is nothing left to guess: only HALF and TAKE WIN go live.
     */
    public void allToNormal() {
        // With gambleIndex 4, HIGH and LOW come back NORMAL; at 5 or more they stay OFF, while
        // HALF and TAKE WIN are enabled either way.
        ButtonState guessState = Data.data.gambleIndex < 5 ? ButtonState.NORMAL : ButtonState.OFF;
        high.setState(guessState);
        low.setState(guessState);
        half.setState(ButtonState.NORMAL);
        takeWin.setState(ButtonState.NORMAL);
    }

    public void allToOff() {
        high.setState(ButtonState.OFF);
        low.setState(ButtonState.OFF);
        half.setState(ButtonState.OFF);
        takeWin.setState(ButtonState.OFF);
    }
}
