/*
 * setReminder asks AlarmManager for a daily broadcast to a receiver class. Those receivers call
 * showNotification, which builds a notification that reopens MainActivity. Because the alarm
 * repeats, setReminder needs only one call per receiver. showNotification creates the channel on
 * every call, which Android allows for an existing id.
 */
package com.fenvetra.natelugustatus.notification;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.fenvetra.natelugustatus.MainActivity;
import com.fenvetra.natelugustatus.R;

import java.util.Calendar;

/**
 * Daily reminder alarms and the notification their receivers post.
 */
public class NotificationScheduler {
    /**
     * Both reminders share this channel, so silencing it in settings silences both.
     */
    private static final String CHANNEL_ID = "daily_reminder";

    /**
     * Repeats every day at hour:minute, starting today or, when that time has passed, tomorrow.
     * The PendingIntent is the same for the same receiver class, so setting it again replaces the
     * earlier alarm.
     */
    public static void setReminder(Context context, Class<?> cls, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // For example, at 21:30 a request for 8:00 finds today's 8:00 already past, so the first
        // alarm is tomorrow at 8:00; because of <=, a request for the current minute also moves a
        // day.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        Intent intent = new Intent(context, cls);
        // Intents for different receiver classes differ in component, so each class gets its own
        // alarm even with request code 0.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Inexact delivery lets the system shift the time to batch alarms; RTC_WAKEUP uses
        // wall-clock time and wakes the device.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    /**
     * Posts the reminder with the given text under notification id; a tap opens MainActivity.
     */
    static void showNotification(Context context, int id, String content) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; older versions ignore CHANNEL_ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code is the notification id, so morning and night taps keep separate
        // PendingIntents.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(content)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        manager.notify(id, builder.build());
    }
}
