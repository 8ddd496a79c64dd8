package A4;

import android.os.Bundle;

/**
 * Stand-in for the messaging library's incoming message (renamed internal): r holds the message
 * data as delivered; h() gives its notification part, or null when the message carries none.
 */
public final class v_2 {
    public static final String KEY_TITLE = "gcm.n.title";
    public static final String KEY_BODY = "gcm.n.body";

    /** The notification part of a message: a is the title, b the body. */
    public static final class Notification {
        public final String a;
        public final String b;

        Notification(String title, String body) {
            this.a = title;
            this.b = body;
        }
    }

    public final Bundle r;
    private Notification notification;

    public v_2(Bundle r) {
        this.r = r;
    }

    public Notification h() {
        if (notification == null && (r.containsKey(KEY_TITLE) || r.containsKey(KEY_BODY))) {
            notification = new Notification(r.getString(KEY_TITLE), r.getString(KEY_BODY));
        }
        return notification;
    }
}
