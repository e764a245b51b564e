/*
 * Builds the play panel: the wallet box plus six buttons for coins, bet, deal or draw, settings
 * and store. The buttons read and change the shared Data.data. allToNormal and allToOff switch
 * exactly the six buttons in the buttons array as a group. What the deal button does depends on
 * gameState, and dealOrDraw makes that choice.
 */
package sk.garnorio.games.pokermachine.objects.buttons;

import sk.garnorio.games.pokermachine.actions.GameActions;
import sk.garnorio.games.pokermachine.data.Data;
import sk.garnorio.games.pokermachine.enums.ButtonState;
import sk.garnorio.games.pokermachine.enums.GameState;
import sk.garnorio.games.pokermachine.objects.AGGroup;
import sk.garnorio.games.pokermachine.objects.OM;

public class ButtonsPanelPlay extends AGGroup {

    public final WalletBox walletBox = new WalletBox(10, 150);

    public final GameButton insertCoins = new GameButton("INSERT\nCOINS", 10, 40, new Runnable() {
        @Override
        public void run() {
            // With zero or less in the wallet, the wallet dialog opens and no coins move.
            if (Data.data.wallet <= 0) {
                OM.dialogWallet.show();
                return;
            }
            GameActions.walletToCredit();
            // Only when the game was idle does inserting coins also leave the idle scene and
            // enable the six buttons.
            if (Data.data.gameState == GameState.IDLE) {
                GameActions.hideIdleScene();
                allToNormal();
            }
        }
    });

    public final GameButton betDown = new GameButton("BET -", 195, 40, new Runnable() {
        @Override
        public void run() {
            OM.betBox.rollBet(false);
        }
    });

    public final GameButton betUp = new GameButton("BET +", 380, 40, new Runnable() {
        @Override
        public void run() {
            OM.betBox.rollBet(true);
        }
    });

    public final DealButton deal = new DealButton(565, 40, new Runnable() {
        @Override
        public void run() {
            dealOrDraw();
        }
    });

    public final GameButton settings = new GameButton("SETTINGS", 380, 150, new Runnable() {
        @Override
        public void run() {
            OM.dialogSettings.show();
        }
    });

    public final GameButton store = new GameButton("STORE", 565, 150, new Runnable() {
        @Override
        public void run() {
            OM.dialogStore.show();
        }
    });

    /**
     * Declared after the six buttons because field initialisers run in textual order; declared
     * earlier, it would hold nulls. walletBox is not in it, so the group switches never disable
     * it.
     */
    private final GameButton[] buttons = {insertCoins, betDown, betUp, deal, settings, store};

    public ButtonsPanelPlay() {
        addActor(walletBox);
        for (GameButton button : buttons) {
            addActor(button);
        }
    }

    /**
     * A new hand takes its bet from credit; a held hand draws at the bet of its first deal.
     */
    private void dealOrDraw() {
        GameState state = Data.data.gameState;
        if (state == GameState.HELD) {
            allToOff();
            GameActions.setBetAsWasInFirstDeal();
            GameActions.deal();
        } else if (state == GameState.READY_TO_PLAY || state == GameState.DEALT_1 || state == GameState.DEALT_2) {
            // With no credit the touch does nothing and the buttons stay enabled; in any state not
            // named here, neither branch runs.
            if (Data.data.credit <= 0) {
                return;
            }
            allToOff();
            GameActions.decrementCreditAboutBet();
            GameActions.deal();
        }
    }

    public void allToNormal() {
        for (GameButton button : buttons) {
            button.setState(ButtonState.NORMAL);
        }
    }

    public void allToOff() {
        for (GameButton button : buttons) {
            button.setState(ButtonState.OFF);
        }
    }
}
