package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Stand-in for the messaging library's service. The platform starts it with a messaging intent: a
 * new token (ACTION_NEW_TOKEN, extra "token") goes to onNewToken, an incoming message (ACTION_MESSAGE,
 * the message data as extras) to onMessageReceived. Both do nothing unless the app's service overrides them.
 */
public abstract class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGE = "com.google.firebase.MESSAGING_EVENT";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    public static final String EXTRA_TOKEN = "token";

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The callbacks run here on the main thread, in onStartCommand; the library hands them to
        // a background executor instead.
        if (intent != null) {
            if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                onNewToken(intent.getStringExtra(EXTRA_TOKEN));
            } else if (ACTION_MESSAGE.equals(intent.getAction())) {
                Bundle data = intent.getExtras();
                onMessageReceived(new RemoteMessage(data == null ? new Bundle() : data));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
