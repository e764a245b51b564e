/*
 * An immutable pair of a message text and its severity, either INFO or WARN.
 */
package sk.garnorio.games.pokermachine.data;

import sk.garnorio.games.pokermachine.enums.ToastSeverity;

public class Toast {

    public final ToastSeverity severity;
    public final String text;

    public Toast(ToastSeverity severity, String text) {
        this.severity = severity;
        this.text = text;
    }
}
