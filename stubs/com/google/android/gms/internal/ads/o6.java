package com.google.android.gms.internal.ads;

import adsclient.AdsClientConfig;

/**
 * Stand-in for a mobile-ads SDK flag (renamed internal): a key with a default value; p() gives the
 * value in force. a and b choose initialisation on a background pool or on one background thread.
 */
public final class o6 {
    public static final o6 a = new o6("init_on_bg_thread_pool", Boolean.FALSE);
    public static final o6 b = new o6("init_on_single_bg_thread", Boolean.FALSE);

    public final String key;
    public final Object defaultValue;

    public o6(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public Object p() {
        return AdsClientConfig.instance.flags.get(this);
    }
}
