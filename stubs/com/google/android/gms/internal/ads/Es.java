package com.google.android.gms.internal.ads;

/** Stand-in for an ads-library callable (renamed internal): starts one asynchronous ad request. */
public interface Es {
    listenable.ListenableResult b_4();
}
