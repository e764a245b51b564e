/*
 * Checks the Android free-coins notifier across one pause and resume of the game under
 * Robolectric. Pausing while coins are not yet due schedules an alarm for the moment they become
 * due, and that alarm targets FreeCoinsReceiver. Running the receiver with the saved intent posts
 * exactly one notification. Resuming then cancels the alarm and removes the notification.
 */
package sk.garnorio.games.pokermachine.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Date;

import sk.garnorio.games.pokermachine.GameHarness;
import sk.garnorio.games.pokermachine.data.Data;
import sk.garnorio.games.pokermachine.utils.NotifyUtils;

@RunWith(RobolectricTestRunner.class)
public class AndroidFreeCoinsNotifierTest {

    /**
     * NotifyUtils.notifier is static, so it is cleared after each test; otherwise other tests
     * would keep reaching this Android notifier.
     */
    @After
    public void removeNotifier() {
        NotifyUtils.notifier = null;
    }

    @Test
    public void pauseSetsTheAlarmThatPostsTheNotificationAndResumeRemovesBoth() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        NotifyUtils.notifier = new AndroidFreeCoinsNotifier(context);
        GameHarness.startFresh();
        // Puts the last reward one interval minus 60 s in the past, so coins fall due 60 s from
        // now: due = last + interval = now − interval + 60000 + interval = now + 60000.
        Data.data.lastRewardDate = new Date(System.currentTimeMillis() - Data.data.freeCoinsIntervalInMillis + 60_000);

        GameHarness.game.pause();
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The 2 s tolerance allows for time passing between this call to currentTimeMillis and the
        // one that set the date.
        assertEquals(System.currentTimeMillis() + 60_000, alarm.getTriggerAtMs(), 2_000);
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(FreeCoinsReceiver.class.getName(), intent.getComponent().getClassName());

        // The shadow alarm only records the alarm, so the receiver is run by hand with the intent
        // the alarm would deliver.
        new FreeCoinsReceiver().onReceive(context, intent);
        assertEquals(1, notifications.getAllNotifications().size());

        // Resume has to undo both effects of the pause: after it no alarm stays scheduled and no
        // notification stays posted.
        GameHarness.game.resume();
        assertNull(alarms.peekNextScheduledAlarm());
        assertTrue(notifications.getAllNotifications().isEmpty());
    }
}
