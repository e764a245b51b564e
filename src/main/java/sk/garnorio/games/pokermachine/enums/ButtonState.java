/*
 * Whether a button is in its normal state or switched off.
 */
package sk.garnorio.games.pokermachine.enums;

public enum ButtonState {
    NORMAL,
    OFF
}
