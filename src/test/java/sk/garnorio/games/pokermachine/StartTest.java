/*
 * Checks the state right after a fresh start and the lifecycle of the title stars, using
 * GameHarness to run frames headless.
 */
package sk.garnorio.games.pokermachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;

import sk.garnorio.games.pokermachine.data.Data;
import sk.garnorio.games.pokermachine.enums.GameState;
import sk.garnorio.games.pokermachine.objects.OM;
import sk.garnorio.games.pokermachine.objects.box.InfoText;
import sk.garnorio.games.pokermachine.objects.title.TitleStars;

public class StartTest {

    @Test
    public void firstStartShowsThePlaySceneWaitingForCoins() {
        GameHarness.startFresh();
        // One second of frames lets the start-up actions run before the checks.
        GameHarness.act(1f);

        assertEquals(GameState.IDLE, Data.data.gameState);
        // The first-run coins land in the wallet; credit stays 0 until insert coins is touched.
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

    @Test
    public void titleStarsLeaveWhenDoneAndAllStopWithTheAnimation() {
        GameHarness.startFresh();
        TitleStars titleStars = null;
        // The title stars are not kept in OM, so the test finds them by type among the stage's
        // actors.
        for (Actor actor : GameHarness.screen.stage.getActors()) {
            if (actor instanceof TitleStars) {
                titleStars = (TitleStars) actor;
            }
        }
        // After 40 seconds the animation is still running: stars exist and each one has actions.
        GameHarness.act(40f);
        assertTrue(titleStars.hasChildren());
        for (Actor star : titleStars.getChildren()) {
            assertTrue(star.hasActions());
        }

        titleStars.stopAnimation();
        // Twenty seconds after stopping, the stars already on screen have finished and been
        // removed.
        GameHarness.act(20f);
        assertFalse(titleStars.hasChildren());
    }
}
