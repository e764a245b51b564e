/*
 * Round phases from READY_TO_PLAY through both deals to WIN and GAMBLE, plus IDLE.
 */
package sk.garnorio.games.pokermachine.enums;

public enum GameState {
    READY_TO_PLAY,
    SHUFFLING,
    DEALING_1,
    DEALT_1,
    AUTOHOLD,
    HELD,
    DEALING_2,
    DEALT_2,
    WIN,
    GAMBLE,
    IDLE
}
