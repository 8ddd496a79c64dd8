package com.melrozo.digitalcompass.finddirection.forandroid.customAd;

import A4.e_2;
import A4.v_2;

import N.w_2;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.melrozo.digitalcompass.finddirection.forandroid.R;
import com.melrozo.digitalcompass.finddirection.forandroid.activities.SplashScreenActivity;

import w.f_2;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Override
    public final void e(String token) {
        f_2.x("Refreshed token: " + token);
    }

    @Override
    public final void d(v_2 incomingMessage) {
        Context applicationContext = this;
        f_2.x("From: " + incomingMessage.r.getString("from"));
        // When h() returns null, nothing is posted and only the sender is logged.
        if (incomingMessage.h() != null) {
            f_2.x("Message Notification Body: " + (String) incomingMessage.h().b);

            String title = (String) incomingMessage.h().a;
            String body = (String) incomingMessage.h().b;

            Intent intent = new Intent(applicationContext, SplashScreenActivity.class);
            intent.addFlags(67108864);
            int i = Build.VERSION.SDK_INT;
            // From API 31 a PendingIntent must state its mutability, so the flags differ by SDK
            // level.
            PendingIntent activity = PendingIntent.getActivity(applicationContext, 0, intent, i >= 31 ? 67108864 : 134217728);
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            String channelId = "default_channel";
            w_2 notificationBuilder = new w_2(applicationContext, channelId);
            notificationBuilder.s.icon = R.mipmap.ic_launcher;
            // String concatenation turns a null title into the text "null" rather than failing.
            notificationBuilder.e = w_2.b("" + title);
            notificationBuilder.f = w_2.b(body);
            notificationBuilder.c(true);
            Notification notification = notificationBuilder.s;
            notification.sound = soundUri;
            notification.audioStreamType = -1;
            notification.audioAttributes = N.v_2.a(N.v_2.e(N.v_2.c(N.v_2.b(), 4), 5));
            notificationBuilder.g = activity;
            NotificationManager notificationManager = (NotificationManager) applicationContext.getSystemService("notification");
            // Notification channels exist only from API 26, so older devices post without creating
            // one.
            if (i >= 26) {
                notificationManager.createNotificationChannel(e_2.b());
            }
            // The fixed ID 0 means each new message replaces the previous notification instead of
            // adding another.
            notificationManager.notify(0, notificationBuilder.a());
        }
    }
}
