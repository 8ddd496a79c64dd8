package callbacks;

import app.messaging.MessagingInitTask;

import com.google.firebase.messaging.FirebaseMessaging;

/**
 * Stand-in for the messaging library's event handler (renamed internal). Kind 2 handles a change of
 * the app's data-collection default: the auto-init check runs again.
 */
public final class ChangeCallback {
    public final int kind;

    public ChangeCallback(int kind) {
        this.kind = kind;
    }

    public void handle(Object event) {
        new MessagingInitTask(FirebaseMessaging.getInstance(), 0).run();
    }
}
