/*
 * A runnable that does one of two startup jobs for a FirebaseMessaging instance, chosen by mode.
 * Mode 0 asks for an immediate token sync when auto-init is on and the current token needs a
 * refresh, unless a sync is already scheduled or running. Any other mode runs only until a stored
 * preference records that proxy notifications were initialized. In that case it reads the manifest
 * switch for notification delegation and, on Android 10 and later, hands it to
 * NotificationDelegateTask.
 */
package app.messaging;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingInitTask implements Runnable {

    /**
     * 0 selects the token-refresh check; every other value selects the notification delegation
     * setup.
     */
    public final int mode;
    public final FirebaseMessaging messaging;

    public MessagingInitTask(FirebaseMessaging messaging, int mode) {
        this.mode = mode;
        this.messaging = messaging;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Both conditions must hold, and because && short-circuits, the token is not
                // fetched at all when auto-init is off.
                if (messaging.autoInit.isAutoInitEnabled() && messaging.tokenNeedsRefresh(messaging.getTokenWithoutTriggeringSync())) {
                    // The flag test and the scheduling share the monitor of messaging, so another
                    // thread synchronized on the same instance cannot slip in between them.
                    synchronized (messaging) {
                        if (!messaging.syncScheduledOrRunning) {
                            messaging.syncWithDelaySecondsInternal(0L);
                        }
                    }
                }
                return;
            default:
                Context context = this.messaging.context;
                Context applicationContext = context.getApplicationContext();
                // Falls back to the given context when getApplicationContext returns null. A
                // missing flag reads as false, so setup runs until the flag is stored.
                if (!(applicationContext == null ? context : applicationContext)
                        .getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
                        .getBoolean("proxy_notification_initialized", false)) {
                    // Delegation stays enabled unless the manifest metadata turns it off.
                    boolean delegationEnabled;
                    // Every path that cannot read the key keeps delegation on: a null package
                    // manager, null application info, no metadata or no such key, or a
                    // NameNotFoundException.
                    try {
                        Context appContext = context.getApplicationContext();
                        PackageManager packageManager = appContext.getPackageManager();
                        if (packageManager != null) {
                            ApplicationInfo applicationInfo =
                                    packageManager.getApplicationInfo(
                                            appContext.getPackageName(), PackageManager.GET_META_DATA);
                            if (applicationInfo != null) {
                                BaseBundle metaData = applicationInfo.metaData;
                                if (metaData != null
                                        && metaData.containsKey(
                                                "firebase_messaging_notification_delegation_enabled")) {
                                    delegationEnabled =
                                            applicationInfo.metaData.getBoolean(
                                                    "firebase_messaging_notification_delegation_enabled");
                                } else {
                                    delegationEnabled = true;
                                }
                            } else {
                                delegationEnabled = true;
                            }
                        } else {
                            delegationEnabled = true;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        delegationEnabled = true;
                    }
                    // Delegation is applied only from API level 29 (Q); older releases run no
                    // delegate task.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        TaskCompletionSource taskSource = new TaskCompletionSource();
                        new NotificationDelegateTask(context, delegationEnabled, taskSource).run();
                    } else {
                        com.google.android.gms.tasks.Tasks.forResult(null);
                    }
                }
                return;
        }
    }
}
