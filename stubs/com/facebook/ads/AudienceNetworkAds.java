package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Facebook Audience Network SDK entry: it records initialisation; no ad is served. */
public final class AudienceNetworkAds {
    public static volatile boolean initialized;

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
        // Only sets the flag; the SDK starts initialising.
        initialized = true;
    }
}
