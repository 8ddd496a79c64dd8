/*
 * Handles Firebase Cloud Messaging callbacks. It logs each refreshed registration token. When a
 * message carries a notification payload, it builds and posts a system notification that opens
 * SplashScreenActivity when tapped. Messages without that payload are only logged by sender.
 */
package com.melrozo.digitalcompass.finddirection.forandroid.customAd;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.melrozo.digitalcompass.finddirection.forandroid.R;
import com.melrozo.digitalcompass.finddirection.forandroid.activities.SplashScreenActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public final void onNewToken(String token) {
        // The token is only written to the debug log. Nothing here stores it or sends it anywhere.
        Log.d(TAG, "Refreshed token: " + token);
    }

    @Override
    public final void onMessageReceived(RemoteMessage incomingMessage) {
        Log.d(TAG, "From: " + incomingMessage.getFrom());
        // When getNotification() returns null, nothing is posted and only the sender is logged.
        if (incomingMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + incomingMessage.getNotification().getBody());

            String title = incomingMessage.getNotification().getTitle();
            String body = incomingMessage.getNotification().getBody();

            Intent intent = new Intent(this, SplashScreenActivity.class);
            // CLEAR_TOP closes any activities above an existing SplashScreenActivity in the task
            // instead of stacking a new one on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // From Android 12 (API 31) a PendingIntent must declare whether it is mutable, so
            // FLAG_IMMUTABLE is used there and FLAG_UPDATE_CURRENT on older versions. Request code
            // 0 makes every notification share one PendingIntent.
            PendingIntent activity = PendingIntent.getActivity(this, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            String channelId = "default_channel";
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            // Concatenating with an empty string turns a null title into the literal text "null".
            notificationBuilder.setContentTitle("" + title);
            notificationBuilder.setContentText(body);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setSound(soundUri);
            notificationBuilder.setContentIntent(activity);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Notification channels exist only from Android 8.0 (API 26). Creating a channel whose
            // ID already exists does not add a second one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(new NotificationChannel(channelId, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
            }
            // The fixed ID 0 means each new notification replaces the previous one instead of
            // adding another.
            notificationManager.notify(0, notificationBuilder.build());
        }
    }
}
