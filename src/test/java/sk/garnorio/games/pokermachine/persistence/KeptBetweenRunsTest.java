/*
 * Checks what a restart of the game keeps from Data.data and the saved settings. Credit and win
 * are folded back into the wallet, bonus sums and counts are read back, and the bought bet limit
 * survives once saved. The first-run coin gift is given only once. Settings changed by touching
 * the settings dialog are also read back.
 */
package sk.garnorio.games.pokermachine.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Before;
import org.junit.Test;

import sk.garnorio.games.pokermachine.GameHarness;
import sk.garnorio.games.pokermachine.data.Data;
import sk.garnorio.games.pokermachine.enums.GameState;
import sk.garnorio.games.pokermachine.objects.OM;

public class KeptBetweenRunsTest {

    @Before
    public void start() {
        GameHarness.startFresh();
    }

    @Test
    public void coinsBonusesAndPurchasesSurviveARestart() {
        Data.data.wallet = 500;
        Data.data.credit = 70;
        Data.data.win = 30;
        Data.data.bonus33Sum = 12;
        Data.data.bonus33Count = 3;
        Data.data.bonus77Count = 9;
        Data.data.purchasedUpToMillion = true;
        // Purchases are saved by this explicit call before the restart.
        PersistenceManager.saveAllPurchases();

        GameHarness.restart();

        // The 600 is wallet 500 + credit 70 + win 30, with credit and win then zero.
        assertEquals(600, Data.data.wallet);
        assertEquals(0, Data.data.credit);
        assertEquals(0, Data.data.win);
        assertEquals(12, Data.data.bonus33Sum);
        assertEquals(3, Data.data.bonus33Count);
        // A bonus77 count of 9 comes back as 7.
        assertEquals(7, Data.data.bonus77Count);
        assertEquals(true, Data.data.purchasedUpToMillion);
        assertEquals(GameState.IDLE, Data.data.gameState);
    }

    @Test
    public void aFirstRunGetsCoinsOnce() {
        long firstCoins = Data.data.wallet;
        Data.data.wallet = 0;
        GameHarness.restart();
        assertEquals(0, Data.data.wallet);
        // The fresh start gave coins; the restart after emptying the wallet must not give them
        // again.
        assertEquals(true, firstCoins > 0);
    }

    @Test
    public void aSettingChangedInTheDialogIsReadBackAfterARestart() {
        GameHarness.touch(OM.buttonsPanelPlay.insertCoins);
        GameHarness.touch(OM.buttonsPanelPlay.settings);
        GameHarness.touch(OM.dialogSettings.autohold);
        GameHarness.touch(OM.dialogSettings.speed);
        // One touch turns autohold off, so it starts on; one touch of speed sets it to 2, shown as
        // FAST after the restart.
        assertEquals("AUTOHOLD: OFF", OM.dialogSettings.autohold.getText());

        GameHarness.restart();

        assertFalse(Data.data.settingsAutohold);
        assertEquals(2, Data.data.settingsSpeed);
        assertEquals("SPEED: FAST", OM.dialogSettings.speed.getText());
    }
}
