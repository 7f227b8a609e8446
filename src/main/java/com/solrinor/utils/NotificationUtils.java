/*
 * Posts plain notifications with the launcher icon. Ids come from a counter shared by the whole
 * process, so each post gets a new id, and cancelNotification can take that id back.
 */
package com.solrinor.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.solrinor.activity.R;

public class NotificationUtils {

    private static final String CHANNEL_ID = "solrinor";

    /**
     * Pre-incremented before use, so the first notification gets id 1, the next 2, and so on; the
     * counter is not synchronized.
     */
    private static int lastId = 0;

    /**
     * Posts a notification and returns its id.
     */
    public static int sendNotic(NotificationManager manager, String title, String content, Context context) {
        Notification.Builder builder;
        // From Android 8 (API 26) a notification needs a channel; creating the same channel id
        // again only updates its name, which becomes the latest title.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(R.mipmap.ic_launcher).setContentTitle(title).setContentText(content);
        int id = ++lastId;
        manager.notify(id, builder.build());
        return id;
    }

    public static void cancelNotification(NotificationManager manager, int id) {
        manager.cancel(id);
    }
}
