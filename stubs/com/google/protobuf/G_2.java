// Stand-in for protobuf-lite's Internal.EnumLite: an enum value with its wire number.
package com.google.protobuf;

public interface G_2 {
    /** The number written on the wire. */
    int a();
}
