package com.google.android.gms.internal.ads;

import adsclient.MobileAdsInitializer;

import java.util.Map;

/**
 * Stand-in for the mobile-ads SDK's initialisation callback (renamed internal). Kind 1 passes the
 * adapter status to the initialiser it was made for.
 */
public final class Qk {
    public final int kind;
    public final Object target;

    public Qk(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onInitialized(Map<String, String> status) {
        ((MobileAdsInitializer) target).onInitialized(status);
    }
}
