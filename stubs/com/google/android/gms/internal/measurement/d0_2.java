package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import events.EventListener;

/**
 * Stand-in for the measurement SDK's listener wrapper (renamed internal): passes each event the
 * service reports on to the wrapped listener.
 */
public final class d0_2 {
    public final EventListener listener;

    public d0_2(EventListener listener) {
        this.listener = listener;
    }

    public void onEvent(String origin, String name, Bundle params, long timestampMillis) {
        listener.onEvent(origin, name, params, timestampMillis);
    }
}
