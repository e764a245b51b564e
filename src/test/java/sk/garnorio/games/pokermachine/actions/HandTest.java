/*
 * Plays whole hands through the play panel's buttons and card touches, with fixed decks so every
 * deal, draw and payout is known. Each test starts fresh, so the wallet holds the first-run coins
 * and insert coins moves 100 of them into credit.
 */
package sk.garnorio.games.pokermachine.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import sk.garnorio.games.pokermachine.GameHarness;
import sk.garnorio.games.pokermachine.Hands;
import sk.garnorio.games.pokermachine.data.Data;
import sk.garnorio.games.pokermachine.data.WinChecker;
import sk.garnorio.games.pokermachine.enums.GameState;
import sk.garnorio.games.pokermachine.objects.OM;
import sk.garnorio.games.pokermachine.objects.buttons.ButtonsPanelPlay;

public class HandTest {

    private ButtonsPanelPlay panel;

    @Before
    public void start() {
        GameHarness.startFresh();
        panel = OM.buttonsPanelPlay;
    }

    @Test
    public void aHandPlaysThroughFromInsertCoinsToAPaidWin() {
        // KH KD 5S 5C 2H are dealt; 9S is the one card drawn to replace 2H.
        Data.data.cardsPackage = Hands.deck("KH KD 5S 5C 2H 9S");
        long wallet = Data.data.wallet;
        // Insert coins moves 100 from the wallet into credit.
        GameHarness.touch(panel.insertCoins);
        assertEquals(100, Data.data.credit);
        assertEquals(wallet - 100, Data.data.wallet);
        assertEquals(GameState.READY_TO_PLAY, Data.data.gameState);

        // The deal takes the bet of 1 from credit.
        GameHarness.touch(panel.deal);
        assertEquals(99, Data.data.credit);
        // With autohold on, the two pairs are held after the deal and the button becomes DRAW.
        GameHarness.act(3f);
        assertEquals(GameState.HELD, Data.data.gameState);
        assertTrue(OM.cards.cardPlaces[0].isHeld() && OM.cards.cardPlaces[3].isHeld());
        assertFalse(OM.cards.cardPlaces[4].isHeld());
        assertEquals("DRAW", panel.deal.getText());

        // Drawing swaps 2H for 9S; two pair pays 3 at a bet of 1, and two seconds later the gamble
        // scene opens.
        GameHarness.touch(panel.deal);
        GameHarness.act(1.2f);
        assertEquals(GameState.WIN, Data.data.gameState);
        assertEquals(3, Data.data.win);
        GameHarness.act(2f);
        assertEquals(GameState.GAMBLE, Data.data.gameState);

        // Taking the win gives 99 + 3 = 102.
        GameHarness.touch(OM.buttonsPanelGamble.takeWin);
        GameHarness.act(2f);
        assertEquals(102, Data.data.credit);
        assertEquals(GameState.READY_TO_PLAY, Data.data.gameState);
    }

    @Test
    public void touchedCardsHoldAndReleaseAndCreditOutLandsOnInsertCoins() {
        // With autohold off, only touched cards are held.
        Data.data.settingsAutohold = false;
        // The deal gives 2H 7D 9S JC 4H, the draw for four replaced cards gives 5S 6S 8S TD, and
        // the next hand gives 2C 3D 8H QS KD.
        Data.data.cardsPackage = Hands.deck("2H 7D 9S JC 4H 5S 6S 8S TD 2C 3D 8H QS KD");
        GameHarness.touch(panel.insertCoins);
        // The bet index is set directly; after the draw, 50 credit remains.
        Data.data.currentBetIndex = 5;
        GameHarness.touch(panel.deal);
        GameHarness.act(3f);
        assertEquals(GameState.DEALT_1, Data.data.gameState);

        // A touch toggles the hold: holding switches to HELD and DRAW, and releasing the only held
        // card returns to DEALT_1 and DEAL.
        GameHarness.touch(OM.cards.cardPlaces[2]);
        assertEquals(GameState.HELD, Data.data.gameState);
        assertTrue(Data.data.heldInfo.heldInfo[2]);
        assertEquals("DRAW", panel.deal.getText());
        GameHarness.touch(OM.cards.cardPlaces[2]);
        assertEquals(GameState.DEALT_1, Data.data.gameState);
        assertEquals("DEAL", panel.deal.getText());

        // Only card 3, JC, is held, so the draw takes four cards.
        GameHarness.touch(OM.cards.cardPlaces[3]);
        GameHarness.touch(panel.deal);
        GameHarness.act(3f);
        assertEquals(GameState.DEALT_2, Data.data.gameState);
        assertEquals(50, Data.data.credit);

        // This deal takes no cards. The game ends up idle with insert coins offered, and the next
        // insert coins deals at once, putting QS in card place 3.
        GameHarness.touch(panel.deal);
        GameHarness.act(3f);
        assertEquals(GameState.IDLE, Data.data.gameState);
        assertTrue(panel.insertCoins.isNormal());
        assertFalse(panel.deal.isNormal());
        GameHarness.touch(panel.insertCoins);
        assertEquals(GameState.DEALT_1, Data.data.gameState);
        assertEquals("Q", OM.cards.getCardInfos()[3].getValue().getCardNumber());
    }

    @Test
    public void creditGoesBackToTheWalletWhenNoHandRuns() {
        long wallet = Data.data.wallet;
        GameHarness.touch(panel.insertCoins);
        // With no hand running, the wallet box returns the whole credit to the wallet.
        GameHarness.touch(panel.walletBox);
        assertEquals(wallet, Data.data.wallet);
        assertEquals(0, Data.data.credit);
        assertEquals(GameState.IDLE, Data.data.gameState);
    }

    @Test
    public void insertCoinsWithAnEmptyWalletOffersCoins() {
        // An empty wallet opens the wallet dialog instead of moving coins, and the state stays
        // IDLE.
        Data.data.wallet = 0;
        GameHarness.touch(panel.insertCoins);
        assertTrue(OM.dialogWallet.isVisible());
        assertEquals(GameState.IDLE, Data.data.gameState);
    }

    @Test
    public void betRollsWithinCreditAndTheFreeLimit() {
        GameHarness.touch(panel.insertCoins);
        // Bets roll over: down from the starting bet gives 50, and up from 50 wraps to 1.
        GameHarness.touch(panel.betDown);
        assertEquals(50, Data.data.getBet());
        GameHarness.touch(panel.betUp);
        assertEquals(1, Data.data.getBet());

        // With ample credit, a bet above the free limit is refused and the bet dialog is offered
        // instead.
        Data.data.credit = 10_000_000;
        Data.data.currentBetIndex = Data.data.maxBetIndexForFree;
        GameHarness.touch(panel.betUp);
        assertEquals(Data.data.maxBetIndexForFree, Data.data.currentBetIndex);
        assertTrue(OM.dialogBet.isVisible());
    }

    @Test
    public void highPairBonusAddsAStarAndTheBetToItsPot() {
        Data.data.settingsAutohold = false;
        // Cards 0 to 2, 3H 3D 9S, are held; JC and 4H are replaced by 2S and 5S, and 6S is never
        // drawn.
        Data.data.cardsPackage = Hands.deck("3H 3D 9S JC 4H 2S 5S 6S");
        GameHarness.touch(panel.insertCoins);
        GameHarness.touch(panel.deal);
        GameHarness.act(3f);
        GameHarness.touch(OM.cards.cardPlaces[0]);
        GameHarness.touch(OM.cards.cardPlaces[1]);
        GameHarness.touch(OM.cards.cardPlaces[2]);
        GameHarness.touch(panel.deal);
        GameHarness.act(3f);
        // The pair of threes pays no win but counts one star for bonus 33 and adds the bet of 1 to
        // its pot, and the game is ready to deal again.
        assertEquals(1, Data.data.bonus33Count);
        assertEquals(1, Data.data.bonus33Sum);
        assertEquals(0, Data.data.win);
        assertEquals("DEAL", panel.deal.getText());
        assertTrue(panel.deal.isNormal());
    }

    @Test
    public void fullBonusPaysAllThreePots() {
        // All three bonuses start at seven stars, with pots of 100, 200 and 300.
        Data.data.bonus33Count = 7;
        Data.data.bonus77Count = 7;
        Data.data.bonus99Count = 7;
        Data.data.bonus33Sum = 100;
        Data.data.bonus77Sum = 200;
        Data.data.bonus99Sum = 300;
        // A hand with no win is laid and the win checks are reset, so the bonus is the only
        // payout.
        Hands.lay("2H 7D 9S JC 4H");
        WinChecker.resetAll();
        GameActions.runFullBonusAction();
        GameHarness.act(3f);
        // The win is 100 + 200 + 300 = 600, all star counts return to 0, and the win goes on to
        // the gamble scene.
        assertEquals(600, Data.data.win);
        assertEquals(0, Data.data.bonus33Count + Data.data.bonus77Count + Data.data.bonus99Count);
        assertEquals(GameState.GAMBLE, Data.data.gameState);
    }
}
