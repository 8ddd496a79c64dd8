package com.google.android.gms.internal.ads;

/**
 * Stand-in for the builder of the delivery-log message (renamed protobuf-lite builder): s is the
 * message being written; d() is called before each write so that a message already built is
 * copied rather than changed; a() builds.
 */
public final class bA {
    public Object s;
    private boolean built;

    bA(M2_2 message) {
        this.s = message;
    }

    public void d() {
        if (built) {
            s = ((M2_2) s).copy();
            built = false;
        }
    }

    public M2_2 a() {
        built = true;
        return (M2_2) s;
    }
}
