/*
 * At application start, reads the planNotify feature settings and, on Android 8.0 and later,
 * registers the notification channel that every notification built in PlanNotifyModule is posted
 * to. The channel id is kept in a static field so that those builders use the configured value
 * rather than the initial one.
 */
package com.dorrobex.playnotify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.uzmap.pkg.uzcore.uzmodule.AppInfo;
import com.uzmap.pkg.uzcore.uzmodule.ApplicationDelegate;

public class PlanAppListener extends ApplicationDelegate {
    /**
     * Read by every notification builder in PlanNotifyModule; onApplicationCreate replaces the
     * initial "112" with whatever the feature lookup returns.
     */
    public static String chanleId = "112";

    @Override
    public void onApplicationCreate(Context context, AppInfo info) {
        super.onApplicationCreate(context, info);
        chanleId = info.getFeatureValue("planNotify", "androidChannelId");
        String androidChannel = info.getFeatureValue("planNotify", "androidChannel");
        String androidChannelDes = info.getFeatureValue("planNotify", "androidChannelDes");
        String androidChannelLight = info.getFeatureValue("planNotify", "androidChannelLight");
        String androidChannelVibration = info.getFeatureValue("planNotify", "androidChannelVibration");
        // Channels exist only from API 26, and no channel is registered unless both an id and a
        // name are configured. Re-creating a channel with an id that already exists does not
        // change the importance, lights or vibration the system already holds for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && chanleId!=null && androidChannel!=null) {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(chanleId, androidChannel, importance);
            if (androidChannelDes != null) {
                mChannel.setDescription(androidChannelDes);
            }
            // TextUtils.equals treats a missing value as unequal, so lights and vibration stay at
            // the channel defaults unless the setting is exactly "1".
            if(TextUtils.equals(androidChannelLight, "1")){
                mChannel.enableLights(true);
            }
            if (TextUtils.equals(androidChannelVibration, "1")) {
                mChannel.enableVibration(true);
                // Alternating off and on durations in milliseconds: wait 100, vibrate 200, wait
                // 300, vibrate 400, and so on.
                mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            }
            mNotificationManager.createNotificationChannel(mChannel);
        }
    }
}
