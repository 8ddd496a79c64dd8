package subscribers;

import callbacks.ChangeCallback;

/** Stand-in for the Firebase component subscriber: takes handlers for one event type. */
public interface EventSubscriber {
    void subscribe(Object type, ChangeCallback handler);
}
