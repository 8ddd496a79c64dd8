package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.h0_2;

/**
 * Stand-in for Firebase Analytics: one instance per application context over the measurement
 * client a, to which callers hand their events.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final h0_2 a;

    private FirebaseAnalytics(h0_2 measurement) {
        this.a = measurement;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        h0_2 measurement = h0_2.get(context);
        if (instance == null || instance.a != measurement) {
            instance = new FirebaseAnalytics(measurement);
        }
        return instance;
    }
}
