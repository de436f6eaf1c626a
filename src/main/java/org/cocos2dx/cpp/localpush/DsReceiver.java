/*
 * Handles a fired local-push alarm by clearing the alarm for that event id, briefly waking the
 * screen and posting a notification whose tap reopens the app's launch activity. On Android O and
 * later, android8 first creates the channel the notification is built against.
 */
package org.cocos2dx.cpp.localpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;

import androidx.core.app.NotificationCompat;

import com.ixratix.jbattle.R;

public class DsReceiver extends BroadcastReceiver {
    private final static String JTFANTASY_NOTIFICATION = "JewlsBattle:TAG";
    static final String CONTENT_KEY_CONTENTTEXT = "contentText";
    static final String CONTENT_KEY_EVENTID = "eventId";
    private final static int PUSH_WAKE_TIMEOUT_MILLIS = 1000;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra gives event id 0.
        int eventId = intent.getIntExtra(CONTENT_KEY_EVENTID,0);
        String contentText = intent.getStringExtra(CONTENT_KEY_CONTENTTEXT);
        // The same event id clears the alarm and becomes the notification id, so a later push with
        // that id replaces the one shown.
        DsPush.cancelClientPushEvent(context,eventId);
        generateNotification(context,contentText,eventId);
    }

    public static void generateNotification(Context context,String contentText,int eventId) {
        PowerManager mPowerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        int flags = PowerManager.FULL_WAKE_LOCK |
                PowerManager.ACQUIRE_CAUSES_WAKEUP;
        WakeLock mWakeLock = mPowerManager.newWakeLock(flags,JTFANTASY_NOTIFICATION);
        // The timeout releases the lock by itself after one second, so there is no release call.
        mWakeLock.acquire(PUSH_WAKE_TIMEOUT_MILLIS);
        try{
            PackageManager pm = context.getPackageManager();

            NotificationManager mgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                // On Android O and later the channel has to exist before anything is posted to it.
                mgr = android8.initDefaultChannels(context,mgr);
            }

            NotificationCompat.Builder notificationBuilder;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                notificationBuilder = new NotificationCompat.Builder(context, android8.NOTIFICATION_DEFAULT_CHANNEL);
            }else{
                notificationBuilder = new NotificationCompat.Builder(context);
            }

            notificationBuilder
                    .setSmallIcon(R.drawable.push_icon)
                    .setContentText(contentText).setPriority(100)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setAutoCancel(true);
            Intent launcher = pm.getLaunchIntentForPackage(context.getPackageName());
            // CLEAR_TOP together with SINGLE_TOP reuses a running launch activity instead of
            // stacking a new one.
            launcher.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Using eventId as the request code gives each event its own content intent.
            notificationBuilder.setContentIntent(PendingIntent.getActivity(context,eventId,launcher, PendingIntent.FLAG_CANCEL_CURRENT));

            Notification notification = notificationBuilder.build();

            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notification.defaults |= Notification.DEFAULT_SOUND;
            mgr.notify(eventId,notification);
        }
        catch(Exception e){
            // Any failure while building or posting is printed and swallowed, so the broadcast
            // still finishes, just without a notification.
            e.printStackTrace();
        }
    }
}
