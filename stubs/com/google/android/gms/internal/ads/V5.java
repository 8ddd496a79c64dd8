package com.google.android.gms.internal.ads;

import android.content.Context;

import adsclient.AdsClientConfig;

/**
 * Stand-in for the mobile-ads SDK's flag list (renamed internal). i9 allows background
 * initialisation; a(Context) loads the flag values kept in the app's "ads_flags" preferences.
 */
public final class V5 {
    public static final o6 i9 = new o6("allow_bg_init", Boolean.TRUE);

    private V5() {
    }

    public static void a(Context context) {
        AdsClientConfig.instance.flags.load(context.getSharedPreferences("ads_flags", Context.MODE_PRIVATE));
    }
}
