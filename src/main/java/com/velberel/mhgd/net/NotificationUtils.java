/*
 * Builds a download progress notification and posts it through a cached NotificationManager.
 * getProgressNotification gets a base builder from getNotificationBuilder and switches it to
 * progress mode. notify posts only once the manager has been cached, and that cache is filled only
 * inside the Android O branch of getNotificationBuilder.
 */
package com.velberel.mhgd.net;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ixnonia.mi.R;

public class NotificationUtils {

    /**
     * The manager is static and fetched lazily from the first context that reaches getManager, so
     * every caller shares it.
     */
    private static NotificationManager manager;

    private static NotificationManager getManager(Context context) {
        if (manager == null) {
            manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    private static NotificationCompat.Builder getNotificationBuilder(Context ctx, String title, String content, String channelId) {
        // Notification channels exist only from Android O onward. Creating a channel with an id
        // that already exists does not change that channel's sound or vibration settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(channelId,
                    ctx.getPackageName(), importance);
            mChannel.enableLights(true);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            // A null sound makes the channel silent, while lights and vibration remain on.
            mChannel.setSound(null,null);
            mChannel.setBypassDnd(true);
            mChannel.setVibrationPattern(new long[]{100, 100, 200});
            mChannel.shouldShowLights();
            getManager(ctx).createNotificationChannel(mChannel);
        }
        // Auto-cancel is true for this base builder, but getProgressNotification sets it back to
        // false.
        return new NotificationCompat.Builder(ctx, channelId).setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(R.drawable.app_icon);
    }

    public static NotificationCompat.Builder getProgressNotification(Context ctx) {
        NotificationCompat.Builder b = getNotificationBuilder(ctx, "download", "install apk", "download_progress");
        // Alerting only once stops each progress update from vibrating again. The bar is
        // determinate with a maximum of 100, so setProgress(100, 45, false) would show it 45
        // percent full.
        b.setOnlyAlertOnce(true);
        b.setProgress(100, 0, false);
        b.setAutoCancel(false);
        b.setOngoing(false);
        b.setWhen(System.currentTimeMillis());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            b.setCategory(Notification.CATEGORY_PROGRESS);
        }
        return b;
    }

    public static void notify(Notification notification){
        if (manager != null){
            // The icon's resource id serves as the notification id, so each post replaces the
            // earlier notification instead of adding a new one.
            manager.notify(R.drawable.app_icon, notification);
        }
    }
}
