/*
 * Feeds poker hands to WinChecker and checks the win it reports, the cards it flags for holding,
 * and the 33 and 77 bonus pairs. A hand is laid out as five rank-suit codes: T is ten, and JK is
 * the joker, which stands in for one card. WinChecker keeps its results in static state, read
 * through getters after checkWinsAndBonus or checkChance. Because of that, the state is reset
 * before each test, and held flags set by a test are cleared inside it.
 */
package sk.garnorio.games.pokermachine.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import sk.garnorio.games.pokermachine.GameHarness;
import sk.garnorio.games.pokermachine.Hands;

public class WinCheckerTest {

    /**
     * One game start serves the whole class; each test only resets the counters it touches.
     */
    @BeforeClass
    public static void startGame() {
        GameHarness.startFresh();
    }

    @Before
    public void reset() {
        // The bonus count gates the bonus pairs (see the last test), so it is zeroed along with
        // the checker's state.
        Data.data.bonus33Count = 0;
        WinChecker.resetAll();
    }

    /**
     * Runs the full win-and-bonus check on the hand and returns the win found, or null for none.
     */
    private static Wins check(String hand) {
        Hands.lay(hand);
        WinChecker.checkWinsAndBonus();
        return WinChecker.getWin();
    }

    @Test
    public void eachWinOnRealHands() {
        assertEquals(Wins.W_2_HIGH_PAIR, check("QH QS 4D 7C 8S"));
        assertEquals(Wins.W_2_PAIRS, check("KH KD 5S 5C 2H"));
        assertEquals(Wins.W_3_OF_A_KIND, check("8H 8D 8S 2C KH"));
        assertEquals(Wins.W_STRAIGHT, check("4H 5D 6S 7C 8H"));
        assertEquals(Wins.W_FLUSH, check("2H 6H 9H JH KH"));
        assertEquals(Wins.W_FULL_HOUSE, check("TH TD TS 4C 4H"));
        assertEquals(Wins.W_4_OF_A_KIND, check("6H 6D 6S 6C 2H"));
        assertEquals(Wins.W_STRAIGHT_FLUSH, check("5S 6S 7S 8S 9S"));
        assertEquals(Wins.W_ROYAL_FLUSH, check("TS JS QS KS AS"));
        // Five of a kind needs the joker as the fifth nine.
        assertEquals(Wins.W_5_OF_A_KIND, check("9H 9D 9S 9C JK"));
        assertNull(check("2H 5D 9S JC KH"));
        // A pair of tens pays nothing, while a pair of queens counts as a high pair.
        assertNull(check("TH TD 4S 7C 2H"));
    }

    @Test
    public void jokerStandsInOnePlaceAndAceRunsLow() {
        assertEquals(Wins.W_2_HIGH_PAIR, check("KH JK 4D 7C 2S"));
        // The joker pairs with the king, and only those two cards are flagged to hold.
        assertArrayEquals(new boolean[]{true, true, false, false, false}, WinChecker.getHoldWinCards());
        assertEquals(Wins.W_3_OF_A_KIND, check("8H 8D JK 2C KH"));
        assertEquals(Wins.W_STRAIGHT, check("4H 5D JK 7C 8H"));
        assertEquals(Wins.W_STRAIGHT, check("AH 2D 3S 4C 5H"));
        assertEquals(Wins.W_STRAIGHT, check("AH 2D JK 4C 5H"));
        assertEquals(Wins.W_FULL_HOUSE, check("KH KD 9S 9C JK"));
        // An ace runs low (A-2-3-4-5) but does not wrap: Q-K-A-2-3 is no straight.
        assertNull(check("QH KD AS 2C 3H"));
        assertEquals(Wins.W_2_HIGH_PAIR, check("JH QD KS JK 5C"));
    }

    @Test
    public void chancesHoldTheDrawingCards() {
        Hands.lay("2H 6H 9H JH KS");
        // With false, checkChance flags the cards worth keeping for a draw without setting a win:
        // four hearts, an open four-card run, or a low pair of fives.
        WinChecker.checkChance(false);
        assertArrayEquals(new boolean[]{true, true, true, true, false}, WinChecker.getHoldWinCards());
        assertNull(WinChecker.getWin());

        Hands.lay("4H 5D 6S 7C KH");
        WinChecker.checkChance(false);
        assertArrayEquals(new boolean[]{true, true, true, true, false}, WinChecker.getHoldWinCards());

        Hands.lay("5H 5D 9S JC KH");
        WinChecker.checkChance(false);
        assertArrayEquals(new boolean[]{true, true, false, false, false}, WinChecker.getHoldWinCards());
        assertNull(WinChecker.getWin());
    }

    @Test
    public void heldCardsAloneAreChecked() {
        Hands.lay("KH KD 5S 5C 2H");
        Data.data.heldInfo.unholdAll();
        Data.data.heldInfo.setHeld(0, true);
        Data.data.heldInfo.setHeld(1, true);
        // With true, only the held cards are checked: the two kings held give a high pair, and
        // adding the two fives gives two pairs.
        WinChecker.checkChance(true);
        assertEquals(Wins.W_2_HIGH_PAIR, WinChecker.getWin());
        Data.data.heldInfo.setHeld(2, true);
        Data.data.heldInfo.setHeld(3, true);
        WinChecker.checkChance(true);
        assertEquals(Wins.W_2_PAIRS, WinChecker.getWin());

        Hands.lay("2H 5S 7C KH KD");
        Data.data.heldInfo.unholdAll();
        for (int i = 1; i < 5; i++) {
            Data.data.heldInfo.setHeld(i, true);
        }
        WinChecker.checkChance(true);
        assertEquals(Wins.W_2_HIGH_PAIR, WinChecker.getWin());
        // The kings are the only cards flagged, although four cards are held, so the flags mark
        // the winning cards rather than the held set.
        assertArrayEquals(new boolean[]{false, false, false, true, true}, WinChecker.getHoldWinCards());
        // Held flags live on Data.data, which stays shared, so they are cleared for the tests that
        // follow.
        Data.data.heldInfo.unholdAll();
    }

    @Test
    public void bonusPairsOnlyWithoutAWinAndBelowSevenStars() {
        check("3H 3D 9S JC KH");
        assertTrue(WinChecker.isBonus33());
        assertEquals(0, WinChecker.getBonusCardIndex1());
        assertEquals(1, WinChecker.getBonusCardIndex2());

        check("7H 2D 7S JC KH");
        assertTrue(WinChecker.isBonus77());

        // Two pairs and three threes are wins, so no bonus pair is given for the threes.
        check("3H 3D KS KC 2H");
        assertFalse(WinChecker.isBonus33());

        check("3H 3D 3S JC KH");
        assertFalse(WinChecker.isBonus33());

        // At a bonus33 count of 7, a new pair of threes no longer scores a bonus.
        Data.data.bonus33Count = 7;
        check("3H 3D 9S JC KH");
        assertFalse(WinChecker.isBonus33());
    }
}
