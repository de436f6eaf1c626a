/*
 * Schedules and cancels one-off local notifications through the alarm service. Each alarm
 * broadcasts an intent aimed at DsReceiver that carries the text and event id, and DsReceiver
 * turns it into a notification. The event id doubles as the pending-intent request code, which is
 * how a later cancel finds the alarm.
 */
package org.cocos2dx.cpp.localpush;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class DsPush {
    public static void setNormalClientPushEvent(Context context, long delaySeconds, String contentText, int eventId) {
        // Negative delays are dropped silently, while zero schedules the alarm for the current
        // moment.
        if (delaySeconds < 0) {
            return;
        }
        Intent intent = new Intent("com.ixratix.jbattle.pushservice.CLIENT_PUSH_RECEIVE");
        intent.setClass(context, DsReceiver.class);
        intent.putExtra(DsReceiver.CONTENT_KEY_CONTENTTEXT, contentText);
        intent.putExtra(DsReceiver.CONTENT_KEY_EVENTID, eventId);
        // Using eventId as the request code keeps alarms for different events apart. Scheduling
        // the same id again cancels the earlier pending intent, so it replaces that alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, eventId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 60 fires one minute from now.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (delaySeconds * 1000), pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (delaySeconds * 1000), pendingIntent);
        }
    }

    public static void cancelClientPushEvent(Context context, int eventId) {
        Intent intent = new Intent("com.ixratix.jbattle.pushservice.CLIENT_PUSH_RECEIVE");
        intent.setClass(context, DsReceiver.class);
        // Action, target class and request code match the ones used when scheduling, which is what
        // lets this pending intent stand for the stored alarm.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, eventId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(alarmIntent);
    }
}
