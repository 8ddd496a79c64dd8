package com.google.android.gms.internal.ads;

/**
 * Stand-in for the builder of the delivery-log message (renamed protobuf-lite builder): instance is
 * the message being written; copyOnWrite() is called before each write so that a message already
 * built is copied rather than changed.
 */
public final class bA {
    public Object instance;
    private boolean built;

    bA(M2_2 message) {
        this.instance = message;
    }

    public void copyOnWrite() {
        if (built) {
            instance = ((M2_2) instance).copy();
            built = false;
        }
    }

    public M2_2 build() {
        built = true;
        return (M2_2) instance;
    }
}
