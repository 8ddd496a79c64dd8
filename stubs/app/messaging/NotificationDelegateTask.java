package app.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Stand-in for the messaging library's notification-delegation setup (API 29 and up): when enabled,
 * Google Play services becomes the app's notification delegate; when disabled, a delegation to it
 * is withdrawn. Either way the setup is marked done in the messaging preferences and the task
 * source completes.
 */
public final class NotificationDelegateTask implements Runnable {
    public static final String DELEGATE_PACKAGE = "com.google.android.gms";

    public final Context context;
    public final boolean enabled;
    public final TaskCompletionSource taskSource;

    public NotificationDelegateTask(Context context, boolean enabled, TaskCompletionSource taskSource) {
        this.context = context;
        this.enabled = enabled;
        this.taskSource = taskSource;
    }

    @Override
    public void run() {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        if (enabled) {
            manager.setNotificationDelegate(DELEGATE_PACKAGE);
        } else if (DELEGATE_PACKAGE.equals(manager.getNotificationDelegate())) {
            manager.setNotificationDelegate(null);
        }
        Context appContext = context.getApplicationContext();
        (appContext == null ? context : appContext)
                .getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("proxy_notification_initialized", true)
                .apply();
        taskSource.setResult(null);
    }
}
