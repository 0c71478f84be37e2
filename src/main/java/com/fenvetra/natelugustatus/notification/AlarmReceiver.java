/*
 * Posts the morning text under notification id 100 for each broadcast; a later post with that id
 * replaces one that is still shown.
 */
package com.fenvetra.natelugustatus.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenvetra.natelugustatus.R;

/**
 * Morning reminder.
 */
public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationScheduler.showNotification(context, 100, context.getString(R.string.notification_morning_text));
    }
}
