/*
 * Defines the fixed toast messages and shows them one at a time. show picks a warn or info text
 * style by severity, places the text mid-screen, schedules its fade and removal, and swaps it into
 * OM's toast holder.
 */
package sk.garnorio.games.pokermachine.utils;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import sk.garnorio.games.pokermachine.data.Toast;
import sk.garnorio.games.pokermachine.enums.ToastSeverity;
import sk.garnorio.games.pokermachine.objects.BitmapText;
import sk.garnorio.games.pokermachine.objects.OM;

public class ToastUtils {

    public static final Toast CHECK_NETWORK_RATE_LATER = new Toast(ToastSeverity.WARN, "No network. Please rate the game later.");
    public static final Toast COINS_FOR_RATE = new Toast(ToastSeverity.INFO, "Thank you! Coins for rating added to the wallet!");
    public static final Toast FREE_COINS = new Toast(ToastSeverity.INFO, "Free coins are ready!");
    public static final Toast RESTORE_PURCHASES_FAILED = new Toast(ToastSeverity.WARN, "Restoring purchases failed.");
    public static final Toast RESTORE_NOT_FOUND = new Toast(ToastSeverity.INFO, "No purchases to restore.");
    public static final Toast PURCHASE_FAILED = new Toast(ToastSeverity.WARN, "Purchase failed.");
    public static final Toast ERROR_WHILE_CONSUME = new Toast(ToastSeverity.WARN, "Error while adding the coins.");
    public static final Toast PURCHASE_CANCELLED_BECAUSE_ANOTHER = new Toast(ToastSeverity.WARN, "Another purchase is running.");
    public static final Toast PURCHASES_NOT_ENABLED = new Toast(ToastSeverity.WARN, "Purchases are not enabled.");
    public static final Toast CHECK_NETWORK_PURCHASE_LATER = new Toast(ToastSeverity.WARN, "No network. Please buy later.");
    public static final Toast CHECK_NETWORK_RESTORE_LATER = new Toast(ToastSeverity.WARN, "No network. Please restore later.");

    /**
     * Shows the toast over the screen, in place of the one before it, and fades it after three
     * seconds.
     */
    public static void show(Toast toast) {
        // Any severity other than WARN gets the info style.
        BitmapText text = toast.severity == ToastSeverity.WARN
                ? BitmapText.builder.getToastWarn(toast.text)
                : BitmapText.builder.getToastInfo(toast.text);
        // 375 is the middle of the 750-wide stage; 640 is near the middle of its 1334 height.
        text.setPosition(375, 640);
        // Three seconds shown plus half a second of fading, so the text leaves the holder 3.5
        // seconds after show.
        text.addAction(Actions.sequence(Actions.delay(3f), Actions.fadeOut(0.5f), Actions.removeActor()));
        // Clearing first drops the previous toast together with its pending actions, so a new
        // toast gets the full 3.5 seconds.
        OM.toastHolder.clearChildren();
        OM.toastHolder.addActor(text);
        OM.toastHolder.visible();
    }
}
