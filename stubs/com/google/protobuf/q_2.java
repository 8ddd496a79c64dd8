// Stand-in for protobuf-lite's CodedOutputStream: writes tags and values in the protobuf wire format.
package com.google.protobuf;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class q_2 {
    private final OutputStream out;

    public q_2(OutputStream out) {
        this.out = out;
    }

    /** Writes a raw byte. */
    public void v0(byte value) throws IOException {
        out.write(value);
    }

    /** Writes a tag: the field number shifted past the three wire-type bits. */
    public void K0(int fieldNumber, int wireType) throws IOException {
        M0((fieldNumber << 3) | wireType);
    }

    /** Unsigned 32-bit varint. */
    public void M0(int value) throws IOException {
        O0(value & 0xFFFFFFFFL);
    }

    /** Unsigned 64-bit varint, seven bits a byte, low bits first. */
    public void O0(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    /** Signed 32-bit varint: a negative value is sign-extended to ten bytes. */
    public void F0(int value) throws IOException {
        if (value >= 0) {
            M0(value);
        } else {
            O0(value);
        }
    }

    /** Little-endian fixed 32 bits. */
    public void B0(int value) throws IOException {
        for (int i = 0; i < 4; i++) {
            out.write(value >> (8 * i));
        }
    }

    /** Little-endian fixed 64 bits. */
    public void D0(long value) throws IOException {
        for (int i = 0; i < 8; i++) {
            out.write((int) (value >> (8 * i)));
        }
    }

    /** Length-delimited UTF-8 string. */
    public void J0(String value) throws IOException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        x0(bytes.length, bytes);
    }

    /** Length-delimited byte array: the first length bytes. */
    public void x0(int length, byte[] bytes) throws IOException {
        M0(length);
        out.write(bytes, 0, length);
    }

    /** Length-delimited bytes. */
    public void z0(ByteString value) throws IOException {
        byte[] bytes = value.toByteArray();
        x0(bytes.length, bytes);
    }

    /** Length-delimited message: its size, then its fields. */
    public void H0(a_2 message) throws IOException {
        M0(message.getSerializedSize());
        message.f(this);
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
