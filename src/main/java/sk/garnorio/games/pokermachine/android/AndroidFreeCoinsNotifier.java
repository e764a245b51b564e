/*
 * Schedules and cancels the Android alarm behind the free-coins notification. notifyAfter and
 * cancelAll both build the same broadcast PendingIntent for FreeCoinsReceiver, so a cancel matches
 * the alarm set earlier, and a new alarm replaces a pending one.
 */
package sk.garnorio.games.pokermachine.android;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import sk.garnorio.games.pokermachine.utils.FreeCoinsNotifier;

/**
 * Sets an alarm that has FreeCoinsReceiver post the notification about free coins.
 */
public class AndroidFreeCoinsNotifier implements FreeCoinsNotifier {

    private final Context context;

    public AndroidFreeCoinsNotifier(Context context) {
        this.context = context;
    }

    @Override
    public void notifyAfter(int seconds) {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC counts in wall-clock time and does not wake the device. 3600 seconds become 3 600
        // 000 ms from now, and the long literal keeps the product from overflowing int.
        alarms.set(AlarmManager.RTC, System.currentTimeMillis() + seconds * 1000L, alarmIntent());
    }

    @Override
    public void cancelAll() {
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarms.cancel(alarmIntent());
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // This also removes any notification the app has already posted.
        notifications.cancelAll();
    }

    private PendingIntent alarmIntent() {
        Intent intent = new Intent(context, FreeCoinsReceiver.class);
        return PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
