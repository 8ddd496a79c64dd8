package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import app.messaging.MessagingInitTask;
import app.messaging.MessagingStateHolder;
import app.storage.PreferenceStore;

import core.ServiceRegistry;

import events.EventBus;

import java.util.UUID;

/**
 * Stand-in for the Firebase messaging client of the default app (firebaseApp, its context). autoInit decides auto-init,
 * tokenStore keeps the token in the app's preferences, and syncScheduledOrRunning is set while a token sync is
 * scheduled or running. There is no messaging server: a sync issues a new token on the device and
 * hands it to the app's messaging service the way the platform does. The client's work runs on the
 * main looper.
 */
public final class FirebaseMessaging {
    public static final String TOKEN_KEY = "fcm_token";

    public final ServiceRegistry firebaseApp;
    public final Context context;
    public final MessagingStateHolder autoInit;
    public final MessagingStateHolder tokenStore;
    public boolean syncScheduledOrRunning;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Made once per app by the registry; the start-up checks are queued at once. */
    public FirebaseMessaging(ServiceRegistry app, EventBus bus) {
        this.firebaseApp = app;
        this.context = app.context;
        this.autoInit = new MessagingStateHolder(this, bus);
        this.tokenStore = new MessagingStateHolder(PreferenceStore.getInstance(context), TOKEN_KEY);
        handler.post(new MessagingInitTask(this, 0));
        handler.post(new MessagingInitTask(this, 1));
    }

    public static FirebaseMessaging getInstance() {
        return ServiceRegistry.getInstance().get(FirebaseMessaging.class);
    }

    /** The stored token, or null when none has been issued. */
    public String getTokenWithoutTriggeringSync() {
        return tokenStore.getStoredToken();
    }

    /** A token is needed when none is stored. */
    public boolean tokenNeedsRefresh(String token) {
        // Only a missing token counts here, whereas Firebase also refreshes a stored token that
        // has grown old or was issued under another app version.
        return token == null;
    }

    /** Schedules a token sync after the delay; syncScheduledOrRunning stays set until it has run. */
    public synchronized void syncWithDelaySecondsInternal(long delaySeconds) {
        syncScheduledOrRunning = true;
        handler.postDelayed(this::sync, delaySeconds * 1000L);
    }

    private void sync() {
        String token = UUID.randomUUID().toString().replace("-", "") + ":" + Long.toHexString(System.currentTimeMillis());
        tokenStore.storeToken(token);
        synchronized (this) {
            syncScheduledOrRunning = false;
        }
        // The token goes to the service that takes the app's messaging events.
        ResolveInfo service = context.getPackageManager().resolveService(
                new Intent(FirebaseMessagingService.ACTION_MESSAGE).setPackage(context.getPackageName()), 0);
        if (service != null) {
            context.startService(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                    .setClassName(context, service.serviceInfo.name)
                    .putExtra(FirebaseMessagingService.EXTRA_TOKEN, token));
        }
    }
}
