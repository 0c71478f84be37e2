/*
 * Checks the daily reminders. MainActivity and NotificationScheduler.setReminder register
 * repeating RTC_WAKEUP alarms whose PendingIntents target AlarmReceiver and AlarmReceiverNight.
 * Firing such an alarm must post a notification with a fixed id that opens MainActivity. Alarms
 * are read back from Robolectric's shadow AlarmManager. receiver() identifies each alarm by the
 * component in its saved intent, and checkAlarm finds an alarm by that class and checks its time,
 * interval and type in one place.
 */
package com.fenvetra.natelugustatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;

import com.fenvetra.natelugustatus.notification.AlarmReceiver;
import com.fenvetra.natelugustatus.notification.AlarmReceiverNight;
import com.fenvetra.natelugustatus.notification.NotificationScheduler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.List;

/** The daily reminders MainActivity schedules and the notifications they post. */
public class ReminderTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Taken from the same application the app code uses, so the shadow sees the alarms the app
     * sets.
     */
    private final AlarmManager alarms = app.getSystemService(AlarmManager.class);

    private List<ScheduledAlarm> scheduled() {
        return shadowOf(alarms).getScheduledAlarms();
    }

    private static String receiver(ScheduledAlarm alarm) {
        // Alarms are told apart by the receiver class in their PendingIntent, not by time or
        // request code.
        return shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName();
    }

    /** The alarm for the receiver: daily, at hour:00, in the coming day. */
    private ScheduledAlarm checkAlarm(Class<?> cls, int hour) {
        // Returns the first match only. A second alarm for the same receiver would pass here, so
        // the tests also check the total count.
        for (ScheduledAlarm alarm : scheduled()) {
            if (receiver(alarm).equals(cls.getName())) {
                Calendar at = Calendar.getInstance();
                at.setTimeInMillis(alarm.getTriggerAtMs());
                // Hour and minute are read in the default time zone through Calendar.getInstance,
                // so hour 7 means 07:00 local time.
                assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
                assertEquals(0, at.get(Calendar.MINUTE));
                // ahead > 0 rules out a time already past. The upper bound rules out a day too
                // late, such as 07:00 two days away.
                long ahead = alarm.getTriggerAtMs() - System.currentTimeMillis();
                // (an hour more for a clock change overnight)
                assertTrue(ahead > 0 && ahead <= AlarmManager.INTERVAL_DAY + AlarmManager.INTERVAL_HOUR);
                assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
                assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
                return alarm;
            }
        }
        throw new AssertionError("no alarm for " + cls);
    }

    @Test
    public void homeSchedulesMorningAndNightRemindersOnce() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Exactly one alarm per receiver.
        assertEquals(2, scheduled().size());
        checkAlarm(AlarmReceiver.class, 7);
        checkAlarm(AlarmReceiverNight.class, 21);
        // A second start replaces both alarms instead of adding to them.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(2, scheduled().size());
    }

    @Test
    public void timeAlreadyPastTodayGoesToTomorrow() {
        // Midnight has always passed (or is now), so checkAlarm's "in the coming day" means tomorrow.
        NotificationScheduler.setReminder(app, AlarmReceiver.class, 0, 0);
        checkAlarm(AlarmReceiver.class, 0);
    }

    private void checkFired(Class<?> cls, int hour, int id, int text) throws Exception {
        // Scheduling directly, rather than through MainActivity, gives each test one receiver at a
        // known hour.
        NotificationScheduler.setReminder(app, cls, hour, 0);
        // send() delivers the saved broadcast, and idling the main looper runs it, so the
        // notification is posted before it is read.
        checkAlarm(cls, hour).operation.send();
        ShadowLooper.idleMainLooper();
        // Notification ids are fixed per receiver, 100 for morning and 101 for night, as the tests
        // pass them in.
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(id);
        assertEquals(app.getString(text), shadowOf(shown).getContentText().toString());
        assertEquals(app.getString(R.string.app_name), shadowOf(shown).getContentTitle().toString());
        // Tapping the notification must start an activity, and that activity must be MainActivity.
        PendingIntent open = shown.contentIntent;
        assertTrue(shadowOf(open).isActivityIntent());
        assertEquals(MainActivity.class.getName(), shadowOf(open).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void morningAlarmPostsReminderOpeningHome() throws Exception {
        checkFired(AlarmReceiver.class, 7, 100, R.string.notification_morning_text);
    }

    @Test
    public void nightAlarmPostsReminderOpeningHome() throws Exception {
        checkFired(AlarmReceiverNight.class, 21, 101, R.string.notification_night_text);
    }
}
