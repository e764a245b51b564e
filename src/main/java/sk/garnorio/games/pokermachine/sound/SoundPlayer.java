/*
 * Plays short Sound effects from the asset manager and gives the win-sound lengths used for
 * timing.
 */
package sk.garnorio.games.pokermachine.sound;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import sk.garnorio.games.pokermachine.data.Data;
import sk.garnorio.games.pokermachine.data.Wins;
import sk.garnorio.games.pokermachine.enums.Asset;
import sk.garnorio.games.pokermachine.utils.G;

/**
 * Short sounds, played only while sound is on in the settings.
 */
public class SoundPlayer {

    /**
     * Seconds each win's sound lasts, by the win's index.
     */
    private static final float[] WIN_LENGTHS = {1.0f, 1.2f, 1.2f, 1.4f, 1.4f, 1.6f, 1.8f, 3.0f, 3.5f, 4.0f};

    public static void play(Asset asset) {
        if (Data.data.settingsSound) {
            G.game.manager.get(asset.getName(), Sound.class).play();
        }
    }

    /**
     * The sound setting is checked when the action runs, not when it is built, so a toggle in
     * between counts.
     */
    public static Action playAction(final Asset asset) {
        return Actions.run(new Runnable() {
            @Override
            public void run() {
                play(asset);
            }
        });
    }

    public static float getWinLength(Wins win) {
        // Index 7 gives 3.0 seconds; an index outside 0 to 9 throws
        // ArrayIndexOutOfBoundsException.
        return WIN_LENGTHS[win.getIndex()];
    }
}
