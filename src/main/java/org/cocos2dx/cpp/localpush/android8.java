/*
 * Creates the default notification channel on Android O and later. Its name, description, light
 * and vibration settings come from the app's private shared preferences, with built-in defaults
 * when a key is absent. DsReceiver calls this before each notification and then builds against
 * NOTIFICATION_DEFAULT_CHANNEL, so both must name the same channel id.
 */
package org.cocos2dx.cpp.localpush;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.O)
public class android8 {
	public static final String JTFANTASY_COMMON_SP = "JewelsBattle_Common_SharePrefs";
	
    public static final String NOTIFICATION_CHANNEL_NAME = "android_o_channel_name";
    public static final String NOTIFICATION_CHANNEL_DESCRIPTION = "android_o_channel_desription";
    public static final String NOTIFICATION_CHANNEL_LIGHT = "android_o_channel_light";
    public static final String NOTIFICATION_CHANNEL_VIBRATE = "android_o_channel_vibrate";
    
    /**
     * Not final, so the id can be reassigned at run time, and a new id leads to a separate channel
     * being created.
     */
    public static String NOTIFICATION_DEFAULT_CHANNEL = "com.ixratix.jbattle";
	
    public static NotificationManager initDefaultChannels(Context context, NotificationManager mgr) {
        // Below Android O, or when there is no manager, the input is returned unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || mgr == null) {
            return mgr;
        }
        
        SharedPreferences prf = context.getSharedPreferences(JTFANTASY_COMMON_SP,Context.MODE_PRIVATE);
        
        String name = prf.getString(NOTIFICATION_CHANNEL_NAME, "miscellaneous");
        String description = prf.getString(NOTIFICATION_CHANNEL_DESCRIPTION, "Default Channel Notification");
        boolean light = prf.getBoolean(NOTIFICATION_CHANNEL_LIGHT, true);
        boolean vibrate = prf.getBoolean(NOTIFICATION_CHANNEL_VIBRATE, true);
        
        NotificationChannel channel = new NotificationChannel(NOTIFICATION_DEFAULT_CHANNEL, name,
                NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription(description);
        channel.enableLights(light);
        channel.enableVibration(vibrate);
        // This runs on every notification. For an id that already exists, the platform updates the
        // name and description but keeps the user's light and vibration choices.
        mgr.createNotificationChannel(channel);
        
        return mgr;
    }
}
