// Stand-in for protobuf-lite's ByteString: an immutable byte sequence.
package com.google.protobuf;

import java.util.Arrays;

public final class k_2 {
    public static final k_2 EMPTY = new k_2(new byte[0]);

    private final byte[] bytes;

    private k_2(byte[] bytes) {
        this.bytes = bytes;
    }

    public static k_2 copyFrom(byte[] bytes) {
        return new k_2(bytes.clone());
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof k_2 && Arrays.equals(bytes, ((k_2) obj).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
