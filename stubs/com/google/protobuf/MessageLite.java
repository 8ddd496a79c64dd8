// Stand-in for protobuf-lite's MessageLite: a message that writes its own fields.
package com.google.protobuf;

import java.io.IOException;

/**
 * Only two of MessageLite's methods; there is no toByteArray or builder.
 */
public interface MessageLite {
    /** Writes the message's fields (without a length prefix). */
    void writeTo(CodedOutputStream output) throws IOException;

    /** Bytes writeTo writes. */
    int getSerializedSize();
}
