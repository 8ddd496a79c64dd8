package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import events.EventListener;

/**
 * Stand-in for the measurement SDK's listener wrapper (renamed internal): passes each event the
 * service reports on to the wrapped listener.
 */
public final class EventListenerWrapper {
    public final EventListener listener;

    public EventListenerWrapper(EventListener listener) {
        this.listener = listener;
    }

    public void onEvent(String origin, String name, Bundle params, long timestampMillis) {
        listener.onEvent(origin, name, params, timestampMillis);
    }
}
