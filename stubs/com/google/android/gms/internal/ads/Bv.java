package com.google.android.gms.internal.ads;

/** Stand-in for an ads-library latency reporter (renamed internal): reports the time since startMillis under a code. */
public interface Bv {
    void g(int code, long startMillis, String detail);

    void e(int code, long startMillis);
}
