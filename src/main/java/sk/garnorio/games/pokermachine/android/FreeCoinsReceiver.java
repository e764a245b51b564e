/*
 * Runs when the free-coins alarm fires. It builds and posts one notification that opens the
 * launcher activity when tapped and then goes away.
 */
package sk.garnorio.games.pokermachine.android;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Posts the notification that the free coins are ready, when the alarm fires.
 */
public class FreeCoinsReceiver extends BroadcastReceiver {

    /**
     * This is the channel for the free-coins notification on Android 8 and later.
     */
    static final String CHANNEL_ID = "free_coins";
    /**
     * A fixed id makes a new notification replace one still shown instead of stacking.
     */
    static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an id that already exists leaves it unchanged, so repeating
            // this on every alarm does no harm.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Free coins",
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, AndroidLauncher.class),
                PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(android.R.drawable.star_on)
                .setContentTitle("Poker Machine")
                .setContentText("Come and take your 50 free coins.")
                .setContentIntent(open)
                .setAutoCancel(true);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
