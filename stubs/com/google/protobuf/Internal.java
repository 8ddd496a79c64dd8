// Stand-in for protobuf-lite's Internal: its EnumLite, an enum value with its wire number.
package com.google.protobuf;

/**
 * Holds only EnumLite; protobuf's Internal has many more helpers.
 */
public final class Internal {
    private Internal() {
    }

    public interface EnumLite {
        /** The number written on the wire. */
        int getNumber();
    }
}
