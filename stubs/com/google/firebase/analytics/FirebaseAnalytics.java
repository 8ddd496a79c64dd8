package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.MeasurementClient;

/**
 * Stand-in for Firebase Analytics: one instance per application context over the measurement
 * client a, to which callers hand their events.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final MeasurementClient measurement;

    private FirebaseAnalytics(MeasurementClient measurement) {
        this.measurement = measurement;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        MeasurementClient measurement = MeasurementClient.get(context);
        if (instance == null || instance.measurement != measurement) {
            instance = new FirebaseAnalytics(measurement);
        }
        return instance;
    }
}
