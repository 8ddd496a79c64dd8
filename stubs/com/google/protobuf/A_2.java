// Stand-in for protobuf-lite's GeneratedMessageLite.Builder: s is the message being built.
package com.google.protobuf;

public final class A_2 {
    public C_2 s;

    public A_2(C_2 message) {
        this.s = message;
    }

    /** copyOnWrite: a built (immutable) message is copied before the next change. */
    public void d() {
        if (s.immutable) {
            s = s.copy();
        }
    }

    /** build: the message, made immutable. */
    public C_2 b() {
        s.p();
        return s;
    }
}
