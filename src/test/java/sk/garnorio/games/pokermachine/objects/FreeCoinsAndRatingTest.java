package sk.garnorio.games.pokermachine.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import java.util.Date;

import sk.garnorio.games.pokermachine.GameHarness;
import sk.garnorio.games.pokermachine.actions.GameActions;
import sk.garnorio.games.pokermachine.data.Data;
import sk.garnorio.games.pokermachine.utils.G;
import sk.garnorio.games.pokermachine.utils.ToastUtils;

public class FreeCoinsAndRatingTest {

    private int storePagesOpened;

    @Before
    public void start() {
        GameHarness.startFresh();
        storePagesOpened = 0;
        // Replaces the store-page opener with a counter, so a test can assert how often the page
        // would open.
        G.rateGameUtils = () -> storePagesOpened++;
    }

    private static String toast() {
        // Reads the newest toast; earlier toasts may still be shown.
        return ((BitmapText) OM.toastHolder.getChildren().peek()).getText();
    }

    @Test
    public void freeCoinsPayOnceWhenDue() {
        long wallet = Data.data.wallet;
        GameHarness.touch(OM.freeCoins);
        // Touching the button before coins are due must pay nothing, even after 2 s of game time.
        GameHarness.act(2f);
        assertEquals(wallet, Data.data.wallet);

        // Moves the last reward one interval and 1 s into the past, which makes coins due now.
        Data.data.lastRewardDate = new Date(new Date().getTime() - Data.data.freeCoinsIntervalInMillis - 1000);
        // Game time has to pass before the game notices the coins are due and shows the toast.
        GameHarness.act(1.1f);
        assertEquals(ToastUtils.FREE_COINS.text, toast());
        GameHarness.touch(OM.freeCoins);
        // A second touch while the first payout runs must not pay again: the wallet grows by 50,
        // not 100.
        GameHarness.touch(OM.freeCoins);
        GameHarness.act(2f);
        assertEquals(wallet + 50, Data.data.wallet);
        assertFalse(GameActions.freeCoinsAvailable());
    }

    @Test
    public void ratingPaysItsRewardOnce() {
        GameHarness.touch(OM.buttonsPanelPlay.insertCoins);
        GameHarness.touch(OM.buttonsPanelPlay.settings);
        long wallet = Data.data.wallet;
        GameHarness.touch(OM.dialogSettings.rate);
        GameHarness.act(1.5f);
        assertEquals(wallet + Data.data.coinsForRating, Data.data.wallet);
        assertEquals(1, storePagesOpened);
        assertFalse(OM.dialogSettings.rate.isVisible());

        // Rating again after a reward pays nothing more.
        GameActions.rateGame();
        GameHarness.act(1.5f);
        assertEquals(wallet + Data.data.coinsForRating, Data.data.wallet);
    }

    @Test
    public void ratingOfflineAsksToRateLater() {
        // With the harness offline, rating must pay nothing and open no store page.
        GameHarness.online = false;
        long wallet = Data.data.wallet;
        OM.dialogRate.show();
        GameActions.rateGame();
        GameHarness.act(1.5f);
        assertEquals(ToastUtils.CHECK_NETWORK_RATE_LATER.text, toast());
        assertEquals(wallet, Data.data.wallet);
        assertFalse(Data.data.wasRated);
        assertTrue(OM.dialogRate.isVisible());
        assertEquals(0, storePagesOpened);
    }
}
