/*
 * Builds and posts one notification per alarm: the message comes from the intent or a default
 * string, the channel is created on Android 8 and later, and a tap opens the app's launch activity
 * through a pending intent. A fixed notification id means a newer reminder replaces one still
 * shown.
 */
package com.obravia.libstoryviewer.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import editor.prophoto.piclayer.R;

/**
 * Receives the reminder alarm set by StoriesActivity and shows its message as a notification that
 * opens the app.
 */
public class PushReceiver extends BroadcastReceiver {

    public static final String CHANNEL_ID = "reminder";
    public static final int NOTIFICATION_ID = 12345;

    @Override
    public void onReceive(Context context, Intent intent) {
        // An alarm sent without the alarm_message extra still shows the first default message.
        String message = intent.getStringExtra("alarm_message");
        if (message == null) {
            message = context.getString(R.string.notification_message_1);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
            // Creating a channel that already exists with the same values has no effect, so doing
            // it on every alarm changes nothing.
            manager.createNotificationChannel(channel);
        }

        // Tapping opens the app at its launcher screen.
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // getLaunchIntentForPackage returns null when no launch activity is found; the fallback
        // lets the system resolve a launcher activity within this package.
        if (open == null) {
            open = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(context.getPackageName());
        }
        // NEW_TASK is needed because the activity is started from outside any existing task, and
        // CLEAR_TOP brings an open copy of it to the front.
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With request code 0 and FLAG_UPDATE_CURRENT one pending intent is reused and its extras
        // refreshed; FLAG_IMMUTABLE is added from API 23, where it exists.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, open, flags);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
    }
}
