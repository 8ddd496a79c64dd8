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

    private static String write(Q0_2 type, int field, Object value) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        FieldSet.writeElement(new CodedOutputStream(out), type, field, value);
        StringBuilder hex = new StringBuilder();
        for (byte b : out.toByteArray()) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    @Test
    public void writesEachTypeInItsWireEncoding() throws IOException {
        assertEquals("089601", write(Q0_2.INT64, 1, 150L));
        assertEquals("08ffffffffffffffffff01", write(Q0_2.UINT64, 1, -1L));
        assertEquals("08ffffffffffffffffff01", write(Q0_2.INT32, 1, -1));
        assertEquals("08ffffffff0f", write(Q0_2.UINT32, 1, -1));
        assertEquals("0801", write(Q0_2.SINT32, 1, -1));
        assertEquals("0804", write(Q0_2.SINT32, 1, 2));
        assertEquals("0803", write(Q0_2.SINT64, 1, -2L));
        assertEquals("0801", write(Q0_2.BOOL, 1, true));
        assertEquals("0803", write(Q0_2.ENUM, 1, 3));
        assertEquals("0804", write(Q0_2.ENUM, 1, (G_2) () -> 4));
        assertEquals("0d01000000", write(Q0_2.FIXED32, 1, 1));
        assertEquals("0dffffffff", write(Q0_2.SFIXED32, 1, -1));
        assertEquals("090100000000000000", write(Q0_2.FIXED64, 1, 1L));
        assertEquals("09feffffffffffffff", write(Q0_2.SFIXED64, 1, -2L));
        assertEquals("09000000000000f03f", write(Q0_2.DOUBLE, 1, 1.0));
        assertEquals("0d0000803f", write(Q0_2.FLOAT, 1, 1.0f));
        assertEquals("12026869", write(Q0_2.STRING, 2, "hi"));
        assertEquals("12026869", write(Q0_2.STRING, 2, ByteString.copyFrom(new byte[] {0x68, 0x69})));
        assertEquals("12020102", write(Q0_2.BYTES, 2, new byte[] {1, 2}));
        assertEquals("12020102", write(Q0_2.BYTES, 2, ByteString.copyFrom(new byte[] {1, 2})));
        assertEquals("1a050896011005", write(Q0_2.MESSAGE, 3, new Timestamp(150, 5)));
        assertEquals("0b08010c", write(Q0_2.GROUP, 1, new Timestamp(1, 0)));
    }

    @Test
    public void makeImmutableFreezesTheMapsOnce() {
        FieldSet set = new FieldSet();
        assertFalse(set.isImmutable);
        set.makeImmutable();
        assertTrue(set.isImmutable && set.fields.u);
        assertThrows(UnsupportedOperationException.class, () -> set.fields.t.put(1, 1));
        set.makeImmutable();
        assertTrue(set.isImmutable);
    }

    @Test
    public void equalsAndHashCodeFollowTheFields() {
        FieldSet frozen = new FieldSet();
        frozen.makeImmutable();
        assertEquals(new FieldSet(), frozen);
        assertEquals(new FieldSet().hashCode(), frozen.hashCode());
        assertNotEquals(frozen, new Object());
    }
}
