/*
 * Checks protobuf-lite's FieldSet. writeElement emits one tagged value in the wire encoding its
 * field type selects, and the tests also cover makeImmutable and equality. The write helper runs
 * writeElement into a CodedOutputStream over a byte buffer and returns the bytes as lowercase hex,
 * so expectations compare as text.
 */
package com.google.protobuf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.Test;

/** protobuf-lite's FieldSet: writing one element of each type, making it immutable, equality. */
public class FieldSetTest {

    private static String write(WireFormat.FieldType type, int field, Object value) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        FieldSet.writeElement(new CodedOutputStream(out), type, field, value);
        StringBuilder hex = new StringBuilder();
        for (byte b : out.toByteArray()) {
            // Each byte gives exactly two digits; a negative byte prints as ff rather than
            // sign-extended.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    @Test
    public void writesEachTypeInItsWireEncoding() throws IOException {
        // The tag byte is the field number shifted left by three, ORed with the wire type, so
        // field 1 varint is 08; 150 as a varint is 96 01, low seven bits first.
        assertEquals("089601", write(WireFormat.FieldType.INT64, 1, 150L));
        assertEquals("08ffffffffffffffffff01", write(WireFormat.FieldType.UINT64, 1, -1L));
        // A negative INT32 is sign-extended to 64 bits, so it takes ten bytes like UINT64 -1,
        // while UINT32 -1 takes only five.
        assertEquals("08ffffffffffffffffff01", write(WireFormat.FieldType.INT32, 1, -1));
        assertEquals("08ffffffff0f", write(WireFormat.FieldType.UINT32, 1, -1));
        // SINT types use zigzag encoding: -1 maps to 1, 2 to 4, and -2 to 3.
        assertEquals("0801", write(WireFormat.FieldType.SINT32, 1, -1));
        assertEquals("0804", write(WireFormat.FieldType.SINT32, 1, 2));
        assertEquals("0803", write(WireFormat.FieldType.SINT64, 1, -2L));
        assertEquals("0801", write(WireFormat.FieldType.BOOL, 1, true));
        assertEquals("0803", write(WireFormat.FieldType.ENUM, 1, 3));
        // An ENUM passed as EnumLite is written by its number, 4.
        assertEquals("0804", write(WireFormat.FieldType.ENUM, 1, (Internal.EnumLite) () -> 4));
        // Fixed types use wire type 5 (tag 0d) for 32 bits and wire type 1 (tag 09) for 64 bits,
        // both little-endian.
        assertEquals("0d01000000", write(WireFormat.FieldType.FIXED32, 1, 1));
        assertEquals("0dffffffff", write(WireFormat.FieldType.SFIXED32, 1, -1));
        assertEquals("090100000000000000", write(WireFormat.FieldType.FIXED64, 1, 1L));
        assertEquals("09feffffffffffffff", write(WireFormat.FieldType.SFIXED64, 1, -2L));
        // 1.0 as an IEEE 754 double is 3ff0000000000000, written here low byte first.
        assertEquals("09000000000000f03f", write(WireFormat.FieldType.DOUBLE, 1, 1.0));
        assertEquals("0d0000803f", write(WireFormat.FieldType.FLOAT, 1, 1.0f));
        // Field 2 length-delimited gives tag 12, then length 02, then the bytes; a String and a
        // ByteString with the same bytes encode alike.
        assertEquals("12026869", write(WireFormat.FieldType.STRING, 2, "hi"));
        assertEquals("12026869", write(WireFormat.FieldType.STRING, 2, ByteString.copyFrom(new byte[] {0x68, 0x69})));
        assertEquals("12020102", write(WireFormat.FieldType.BYTES, 2, new byte[] {1, 2}));
        assertEquals("12020102", write(WireFormat.FieldType.BYTES, 2, ByteString.copyFrom(new byte[] {1, 2})));
        // A MESSAGE is length-prefixed: tag 1a for field 3, length 5, then inner field 1 = 150 and
        // field 2 = 5.
        assertEquals("1a050896011005", write(WireFormat.FieldType.MESSAGE, 3, new Timestamp(150, 5)));
        // A GROUP has no length: a start tag 0b (wire type 3), the inner fields, then an end tag
        // 0c (wire type 4).
        assertEquals("0b08010c", write(WireFormat.FieldType.GROUP, 1, new Timestamp(1, 0)));
    }

    @Test
    public void makeImmutableFreezesTheMapsOnce() {
        FieldSet set = new FieldSet();
        assertFalse(set.isImmutable);
        set.makeImmutable();
        assertTrue(set.isImmutable && set.fields.isImmutable);
        // After freezing, the overflow map rejects writes.
        assertThrows(UnsupportedOperationException.class, () -> set.fields.overflowEntries.put(1, 1));
        // Calling makeImmutable again does no harm and leaves the set frozen.
        set.makeImmutable();
        assertTrue(set.isImmutable);
    }

    @Test
    public void equalsAndHashCodeFollowTheFields() {
        FieldSet frozen = new FieldSet();
        frozen.makeImmutable();
        // Equality ignores the frozen state, so two empty sets match and hash alike.
        assertEquals(new FieldSet(), frozen);
        assertEquals(new FieldSet().hashCode(), frozen.hashCode());
        assertNotEquals(frozen, new Object());
    }
}
