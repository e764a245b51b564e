/*
 * Drives the gamble scene through its buttons. Each test starts fresh with 100 credit, sets a win
 * and feeds the hidden cards from a fixed deck, so the outcome of each guess is known in advance.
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
import sk.garnorio.games.pokermachine.enums.GameState;
import sk.garnorio.games.pokermachine.objects.OM;
import sk.garnorio.games.pokermachine.objects.box.InfoText;
import sk.garnorio.games.pokermachine.objects.buttons.ButtonsPanelGamble;

public class GambleTest {

    private ButtonsPanelGamble panel;

    @Before
    public void start() {
        GameHarness.startFresh();
        panel = OM.buttonsPanelGamble;
        GameHarness.touch(OM.buttonsPanelPlay.insertCoins);
        // Lays a hand on the card places before the gamble scene is shown.
        Hands.lay("KH KD 5S 5C 2H");
    }

    private void gambleWin(long win, String hiddenCards) {
        // The gamble takes its cards from this deck in the given order.
        Data.data.cardsPackage = Hands.deck(hiddenCards);
        GameActions.setWinSum(win);
        GameActions.showGambleOrPlayScene();
        assertEquals(GameState.GAMBLE, Data.data.gameState);
    }

    @Test
    public void aRightGuessDoublesTheWin() {
        // With KS then 2D, high and then low both count as right, so the win goes 3, 6, 12.
        gambleWin(3, "KS 2D");
        GameHarness.touch(panel.high);
        assertEquals(6, Data.data.win);
        assertEquals(1, Data.data.gambleIndex);
        assertEquals(InfoText.TEXT_GUESS_RIGHT, OM.infoText.getText());
        assertEquals("K", OM.cards.cardPlaces[0].getCardInfo().getValue().getCardNumber());
        // Three seconds let the reveal finish before the buttons are active again.
        GameHarness.act(3f);
        assertTrue(panel.high.isNormal());

        GameHarness.touch(panel.low);
        assertEquals(12, Data.data.win);
    }

    @Test
    public void aWrongGuessLosesTheWinAndPlayGoesOn() {
        // With 8S, high is wrong: the win drops to 0, and after two seconds play resumes with the
        // 100 credit untouched.
        gambleWin(3, "8S");
        GameHarness.touch(panel.high);
        assertEquals(0, Data.data.win);
        assertEquals(InfoText.TEXT_GUESS_WRONG, OM.infoText.getText());
        GameHarness.act(2f);
        assertEquals(GameState.READY_TO_PLAY, Data.data.gameState);
        assertTrue(OM.buttonsPanelPlay.isVisible());
        assertEquals(100, Data.data.credit);
    }

    @Test
    public void jokerIsRightEitherWay() {
        // A joker counts as right for low as well, so 2 becomes 4.
        gambleWin(2, "JK");
        GameHarness.touch(panel.low);
        assertEquals(4, Data.data.win);
    }

    @Test
    public void halfTakesTheLowerHalfAndStopsAtOne() {
        // Half on 3 moves 1 to credit, giving 101, and keeps 2. Half on 2 moves 1 more and keeps
        // 1, where half turns off and take win stays on.
        gambleWin(3, "KS");
        GameHarness.touch(panel.half);
        GameHarness.act(1f);
        assertEquals(101, Data.data.credit);
        assertEquals(2, Data.data.win);
        assertTrue(panel.half.isNormal());
        GameHarness.touch(panel.half);
        GameHarness.act(1f);
        assertEquals(1, Data.data.win);
        assertFalse(panel.half.isNormal());
        assertTrue(panel.takeWin.isNormal());
    }

    @Test
    public void aWinOfOneStartsWithHalfOff() {
        // A win of 1 cannot be halved, so half is off from the start.
        gambleWin(1, "KS");
        assertFalse(panel.half.isNormal());
    }

    @Test
    public void takeWinMovesTheWinIntoCredit() {
        // Take win adds all 7 to the 100 credit, making 107, and returns to ready to play.
        gambleWin(7, "KS");
        GameHarness.touch(panel.takeWin);
        GameHarness.act(2f);
        assertEquals(107, Data.data.credit);
        assertEquals(0, Data.data.win);
        assertEquals(GameState.READY_TO_PLAY, Data.data.gameState);
    }

    @Test
    public void theFifthRightGuessLeavesOnlyHalfAndTakeWin() {
        // Five right guesses on high take the win from 1 to 2, 4, 8, 16 and 32; five seconds
        // between touches let each reveal end.
        gambleWin(1, "KS AS QS JS TS");
        for (int i = 0; i < 5; i++) {
            GameHarness.touch(panel.high);
            GameHarness.act(5f);
        }
        assertEquals(32, Data.data.win);
        assertEquals(InfoText.TEXT_GUESS_RIGHT_5_TIMES, OM.infoText.getText());
        assertFalse(panel.high.isNormal());
        assertFalse(panel.low.isNormal());
        assertTrue(panel.half.isNormal());
        assertTrue(panel.takeWin.isNormal());
        // Half on 32 moves 16 to credit, giving 116, and high stays off.
        GameHarness.touch(panel.half);
        GameHarness.act(2f);
        assertFalse(panel.high.isNormal());
        assertEquals(116, Data.data.credit);
    }
}
