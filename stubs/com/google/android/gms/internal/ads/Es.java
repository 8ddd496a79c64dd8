package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for an ads-library callable (renamed internal): starts one asynchronous ad request. */
public interface Es {
    ListenableFuture b_4();
}
