package com.google.firebase.events;

import callbacks.ChangeCallback;

/** Stand-in for the Firebase component subscriber: takes handlers for one event type. */
public interface Subscriber {
    /**
     * Takes the type as any Object and has no Executor overload or unsubscribe, unlike the
     * library's Class-typed Subscriber.
     */
    void subscribe(Object type, ChangeCallback handler);
}
