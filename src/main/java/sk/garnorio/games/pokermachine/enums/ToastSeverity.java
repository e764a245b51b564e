/*
 * The severity of a Toast message: plain information or a warning.
 */
package sk.garnorio.games.pokermachine.enums;

public enum ToastSeverity {
    INFO,
    WARN
}
