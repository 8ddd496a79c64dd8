// Stand-in for protobuf's Timestamp message: seconds (field 1) and nanos (field 2).
package com.google.protobuf;

import java.io.IOException;

public final class Timestamp implements MessageLite {
    private final long seconds;
    private final int nanos;

    /**
     * Built directly here; protobuf's Timestamp has no public constructor and is made through
     * newBuilder().
     */
    public Timestamp(long seconds, int nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }

    public long getSeconds() {
        return seconds;
    }

    public int getNanos() {
        return nanos;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (seconds != 0) {
            output.writeTag(1, WireFormat.WIRETYPE_VARINT);
            output.writeUInt64NoTag(seconds);
        }
        if (nanos != 0) {
            output.writeTag(2, WireFormat.WIRETYPE_VARINT);
            output.writeInt32NoTag(nanos);
        }
    }

    @Override
    public int getSerializedSize() {
        return (seconds != 0 ? 1 + CodedOutputStream.varintSize(seconds) : 0)
                + (nanos != 0 ? 1 + CodedOutputStream.varintSize(nanos) : 0);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Timestamp && ((Timestamp) obj).seconds == seconds && ((Timestamp) obj).nanos == nanos;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(seconds) * 31 + nanos;
    }
}
