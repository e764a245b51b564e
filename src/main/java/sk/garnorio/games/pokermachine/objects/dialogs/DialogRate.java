/*
 * Asks the player to rate the game: RATE calls GameActions.rateGame and LATER just hides the
 * dialog.
 */
package sk.garnorio.games.pokermachine.objects.dialogs;

import sk.garnorio.games.pokermachine.actions.GameActions;
import sk.garnorio.games.pokermachine.data.Data;
import sk.garnorio.games.pokermachine.objects.BitmapText;
import sk.garnorio.games.pokermachine.objects.buttons.GameButton;

public class DialogRate extends AbstractDialog {

    private final BitmapText reward = addText("", 850);

    public DialogRate() {
        super("Do you like the game?");
        addText("Please rate it in the store.", 920);
        addActor(new GameButton("RATE", 195, 500, new Runnable() {
            @Override
            public void run() {
                GameActions.rateGame();
            }
        }));
        addActor(new GameButton("LATER", 380, 500, new Runnable() {
            @Override
            public void run() {
                hide();
            }
        }));
    }

    @Override
    public void show() {
        // The reward line is rebuilt on every show. It goes empty once the rating reward has been
        // added, and otherwise shows the current coinsForRating.
        reward.setText(Data.data.wasRatedRewardAdded ? "" : "You get " + Data.data.coinsForRating + " coins!");
        super.show();
    }
}
