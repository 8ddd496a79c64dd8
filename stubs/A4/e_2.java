package A4;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** Stand-in for the API 26 notification-channel helper: makes the app's default channel. */
public final class e_2 {
    private e_2() {
    }

    public static NotificationChannel b() {
        return new NotificationChannel("default_channel", "Notifications", NotificationManager.IMPORTANCE_DEFAULT);
    }
}
