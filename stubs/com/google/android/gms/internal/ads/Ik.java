package com.google.android.gms.internal.ads;

import com.google.android.gms.tasks.TaskCompletionSource;
import android.content.Context;

import adsclient.MobileAdsInitializer;

import logging.LogUploader;

/**
 * Stand-in for a renamed ads-library runnable that serves several callers; kind picks the work.
 * Kind 25: initialises the mobile-ads SDK (a) with the context (b) on a background thread.
 * Kind 9: completes the task source (b) with a log uploader for the context (a).
 */
public final class Ik implements Runnable {
    public final int kind;
    public final Object a;
    public final Object b;

    public Ik(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9:
                ((TaskCompletionSource) b).setResult(new LogUploader((Context) a));
                return;
            default:
                ((MobileAdsInitializer) a).startInitialization((Context) b);
        }
    }
}
