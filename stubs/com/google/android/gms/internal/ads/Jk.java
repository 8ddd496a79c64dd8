package com.google.android.gms.internal.ads;

import android.content.Context;

import adsclient.MobileAdsInitializer;

/**
 * Stand-in for a renamed ads-library runnable. Kind 27: initialises the mobile-ads SDK (a) with the
 * context (b) on the single background thread.
 */
public final class Jk implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public Jk(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        ((MobileAdsInitializer) a).startInitialization((Context) b);
    }
}
