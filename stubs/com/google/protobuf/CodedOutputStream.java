// Stand-in for protobuf-lite's CodedOutputStream: writes tags and values in the protobuf wire format.
package com.google.protobuf;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Each write goes straight to the stream with no buffer, so nothing needs flushing; protobuf's
 * class is abstract, is made through newInstance, and buffers until flush.
 */
public final class CodedOutputStream {
    private final OutputStream out;

    public CodedOutputStream(OutputStream out) {
        this.out = out;
    }

    /** Writes a raw byte. */
    public void writeRawByte(byte value) throws IOException {
        out.write(value);
    }

    /** Writes a tag: the field number shifted past the three wire-type bits. */
    public void writeTag(int fieldNumber, int wireType) throws IOException {
        writeUInt32NoTag((fieldNumber << 3) | wireType);
    }

    /** Unsigned 32-bit varint. */
    public void writeUInt32NoTag(int value) throws IOException {
        writeUInt64NoTag(value & 0xFFFFFFFFL);
    }

    /** Unsigned 64-bit varint, seven bits a byte, low bits first. */
    public void writeUInt64NoTag(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    /** Signed 32-bit varint: a negative value is sign-extended to ten bytes. */
    public void writeInt32NoTag(int value) throws IOException {
        if (value >= 0) {
            writeUInt32NoTag(value);
        } else {
            writeUInt64NoTag(value);
        }
    }

    /** Little-endian fixed 32 bits. */
    public void writeFixed32NoTag(int value) throws IOException {
        for (int i = 0; i < 4; i++) {
            out.write(value >> (8 * i));
        }
    }

    /** Little-endian fixed 64 bits. */
    public void writeFixed64NoTag(long value) throws IOException {
        for (int i = 0; i < 8; i++) {
            out.write((int) (value >> (8 * i)));
        }
    }

    /** Length-delimited UTF-8 string. */
    public void writeStringNoTag(String value) throws IOException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeByteArrayNoTag(bytes.length, bytes);
    }

    /** Length-delimited byte array: the first length bytes. */
    public void writeByteArrayNoTag(int length, byte[] bytes) throws IOException {
        writeUInt32NoTag(length);
        out.write(bytes, 0, length);
    }

    /** Length-delimited bytes. */
    public void writeBytesNoTag(ByteString value) throws IOException {
        byte[] bytes = value.toByteArray();
        writeByteArrayNoTag(bytes.length, bytes);
    }

    /** Length-delimited message: its size, then its fields. */
    public void writeMessageNoTag(MessageLite message) throws IOException {
        writeUInt32NoTag(message.getSerializedSize());
        message.writeTo(this);
    }

    /** Bytes a varint of this unsigned value takes. */
    public static int varintSize(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
