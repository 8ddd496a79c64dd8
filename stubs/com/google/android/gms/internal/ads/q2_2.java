package com.google.android.gms.internal.ads;

/**
 * Stand-in for the media player's track format (renamed internal): k is the sample MIME type, x the
 * channel count and y the sample rate (-1 when unknown).
 */
public final class q2_2 {
    public final String k;
    public final int x;
    public final int y;

    public q2_2(String k, int x, int y) {
        this.k = k;
        this.x = x;
        this.y = y;
    }
}
