/*
 * Plays and stops long music tracks fetched from the game's asset manager. play checks the sound
 * setting but the stop methods do not, so stopping works whether or not sound is on.
 */
package sk.garnorio.games.pokermachine.sound;

import com.badlogic.gdx.audio.Music;

import sk.garnorio.games.pokermachine.data.Data;
import sk.garnorio.games.pokermachine.data.Wins;
import sk.garnorio.games.pokermachine.enums.Asset;
import sk.garnorio.games.pokermachine.utils.G;

/**
 * Longer music: the big wins and the gamble. It starts only while sound is on in the settings.
 */
public class AudioPlayer {

    /**
     * The tracks that stopWinSound stops.
     */
    private static final Asset[] WIN_MUSIC = {Asset.aud_win7, Asset.aud_win8, Asset.aud_win9};

    /**
     * The last track chosen by playGambleWait, so stopGambleWait stops that one; before any call
     * it is track 1.
     */
    private static Asset gambleWait = Asset.aud_gamble_wait_1;

    private static Music get(Asset asset) {
        return G.game.manager.get(asset.getName(), Music.class);
    }

    private static void play(Asset asset, boolean looping) {
        if (Data.data.settingsSound) {
            Music music = get(asset);
            music.setLooping(looping);
            music.play();
        }
    }

    public static void playWinSound(Wins win) {
        play(win.getWinSound(), false);
    }

    public static void stopWinSound() {
        for (Asset asset : WIN_MUSIC) {
            get(asset).stop();
        }
    }

    /**
     * Loops the gamble's waiting music of the given number.
     */
    public static void playGambleWait(int number) {
        // The track is chosen even when sound is off. A number with no matching aud_gamble_wait_
        // constant makes valueOf throw IllegalArgumentException.
        gambleWait = Asset.valueOf("aud_gamble_wait_" + number);
        play(gambleWait, true);
    }

    public static void stopGambleWait() {
        get(gambleWait).stop();
    }

    public static void playGambleSuperLucky() {
        play(Asset.aud_gamble_super_lucky, true);
    }

    public static void stopGambleSuperLucky() {
        get(Asset.aud_gamble_super_lucky).stop();
    }
}
