/*
 * Posts the night text under id 101, which differs from the morning 100 so both can be shown at
 * once; a later night post replaces the earlier one.
 */
package com.fenvetra.natelugustatus.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenvetra.natelugustatus.R;

/**
 * Night reminder.
 */
public class AlarmReceiverNight extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationScheduler.showNotification(context, 101, context.getString(R.string.notification_night_text));
    }
}
