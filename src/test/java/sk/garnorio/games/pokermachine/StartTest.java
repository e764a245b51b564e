package sk.garnorio.games.pokermachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import sk.garnorio.games.pokermachine.data.Data;
import sk.garnorio.games.pokermachine.enums.GameState;
import sk.garnorio.games.pokermachine.objects.OM;
import sk.garnorio.games.pokermachine.objects.box.InfoText;

public class StartTest {

    @Test
    public void firstStartShowsThePlaySceneWaitingForCoins() {
        GameHarness.startFresh();
        GameHarness.act(1f);

        assertEquals(GameState.IDLE, Data.data.gameState);
        assertEquals(0, Data.data.credit);
        assertTrue(Data.data.wallet > 0);
        assertTrue(OM.buttonsPanelPlay.insertCoins.isNormal());
        assertFalse(OM.buttonsPanelPlay.deal.isNormal());
        assertFalse(OM.buttonsPanelPlay.betUp.isNormal());
        assertFalse(OM.buttonsPanelPlay.betDown.isNormal());
        assertTrue(OM.infoText.isVisible());
        assertEquals(InfoText.TEXT_INSERT_COINS, OM.infoText.getText());
        assertTrue(OM.backgroundPlay.isVisible());
        assertFalse(OM.backgroundGamble.isVisible());
    }
}
