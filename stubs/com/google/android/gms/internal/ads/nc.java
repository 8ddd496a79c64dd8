package com.google.android.gms.internal.ads;

import android.util.Log;

/** Stand-in for the mobile-ads SDK's logger (renamed internal). */
public final class nc {
    private static final String TAG = "Ads";

    private nc() {
    }

    public static void b(String message) {
        Log.d(TAG, message);
    }

    public static void h(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
