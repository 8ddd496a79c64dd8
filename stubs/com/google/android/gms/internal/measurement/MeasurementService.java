package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the measurement service the SDK hands its events to: it keeps each event in
 * arrival order and tells every registered listener about it. Nothing leaves the device.
 */
public final class MeasurementService {

    /** One logged event. */
    public static final class Event {
        public final String origin;
        public final String name;
        public final Bundle params;
        public final long timestampMillis;

        Event(String origin, String name, Bundle params, long timestampMillis) {
            this.origin = origin;
            this.name = name;
            this.params = params;
            this.timestampMillis = timestampMillis;
        }
    }

    public final List<Event> events = new ArrayList<>();
    private final List<EventListenerWrapper> listeners = new ArrayList<>();

    public void logEvent(String origin, String name, Bundle params, long timestampMillis) {
        Event event = new Event(origin, name, params == null ? new Bundle() : new Bundle(params), timestampMillis);
        List<EventListenerWrapper> targets;
        synchronized (this) {
            events.add(event);
            targets = new ArrayList<>(listeners);
        }
        for (EventListenerWrapper listener : targets) {
            listener.onEvent(event.origin, event.name, event.params, event.timestampMillis);
        }
    }

    public synchronized void registerOnMeasurementEventListener(EventListenerWrapper listener) throws RemoteException {
        listeners.add(listener);
    }
}
