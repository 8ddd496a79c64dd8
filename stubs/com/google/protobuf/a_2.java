// Stand-in for protobuf-lite's MessageLite: a message that writes its own fields.
package com.google.protobuf;

import java.io.IOException;

public interface a_2 {
    /** Writes the message's fields (without a length prefix). */
    void f(q_2 output) throws IOException;

    /** Bytes f writes. */
    int getSerializedSize();
}
