/*
 * Holds protobuf extension fields in a SmallSortedMap and writes single field values in the
 * protobuf wire format. writeElement picks the encoding from the field type's ordinal. GROUP
 * values are wrapped in start and end tags, and every other type gets one tag followed by its
 * value. makeImmutable freezes nested messages and then the map. equals and hashCode both defer to
 * the map, so two sets compare equal exactly when their maps do.
 */
package com.google.protobuf;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class FieldSet {
    public static final int DEFAULT_VALUE;
    public boolean isImmutable;
    /**
     * Key-sorted map holding the fields. equals, hashCode and makeImmutable all work on it.
     */
    public final SmallSortedMap fields;

    static {
        DEFAULT_VALUE = 0;
        new FieldSet(0);
    }

    /**
     * A mutable set whose map starts with room for 16 entries in its array part.
     */
    public FieldSet() {
        this.fields = new SmallSortedMap(16);
    }

    public FieldSet(int dummy) {
        this.fields = new SmallSortedMap(0);
        makeImmutable();
        makeImmutable();
    }

    public static void writeElement(CodedOutputStream output, WireFormat.FieldType type, int fieldNumber, Object value)
            throws IOException {
        // A group has no length prefix: its end is marked by an END_GROUP tag with the same field
        // number after the message body.
        if (type == WireFormat.FieldType.GROUP) {
            MessageLite message = (MessageLite) value;
            output.writeTag(fieldNumber, WireFormat.WIRETYPE_START_GROUP);
            message.writeTo(output);
            output.writeTag(fieldNumber, WireFormat.WIRETYPE_END_GROUP);
        } else {
            // Every non-group value starts with its field number and the wire type of its field
            // type. The cases below write only the value.
            output.writeTag(fieldNumber, type.wireType);
            switch (type.ordinal()) {
                case 0:
                    // A double is written as the 8 raw bytes of its IEEE bit pattern.
                    output.writeFixed64NoTag(Double.doubleToRawLongBits(((Double) value).doubleValue()));
                    return;
                case 1:
                    output.writeFixed32NoTag(Float.floatToRawIntBits(((Float) value).floatValue()));
                    return;
                case 2:
                    output.writeUInt64NoTag(((Long) value).longValue());
                    return;
                case 3:
                    output.writeUInt64NoTag(((Long) value).longValue());
                    return;
                case 4:
                    output.writeInt32NoTag(((Integer) value).intValue());
                    return;
                case 5:
                    output.writeFixed64NoTag(((Long) value).longValue());
                    return;
                case 6:
                    output.writeFixed32NoTag(((Integer) value).intValue());
                    return;
                case 7:
                    // A boolean is a single byte, 1 for true and 0 for false.
                    output.writeRawByte(((Boolean) value).booleanValue() ? (byte) 1 : (byte) 0);
                    return;
                case 8:
                    // A string held as a String is written here. One held as a ByteString falls
                    // through to writeBytesNoTag after the switch.
                    if (!(value instanceof ByteString)) {
                        output.writeStringNoTag((String) value);
                        return;
                    }
                    break;
                case 9:
                    ((MessageLite) value).writeTo(output);
                    return;
                case 10:
                    output.writeMessageNoTag((MessageLite) value);
                    return;
                case 11:
                    // Raw byte arrays are written with their length first. ByteString values fall
                    // through to writeBytesNoTag like strings do.
                    if (!(value instanceof ByteString)) {
                        byte[] bytes = (byte[]) value;
                        output.writeByteArrayNoTag(bytes.length, bytes);
                        return;
                    }
                    break;
                case 12:
                    output.writeUInt32NoTag(((Integer) value).intValue());
                    return;
                case 13:
                    // An enum value may come as an EnumLite, which writes its number, or as a
                    // plain Integer number.
                    output.writeInt32NoTag(value instanceof Internal.EnumLite
                            ? ((Internal.EnumLite) value).getNumber() : ((Integer) value).intValue());
                    return;
                case 14:
                    output.writeFixed32NoTag(((Integer) value).intValue());
                    return;
                case 15:
                    output.writeFixed64NoTag(((Long) value).longValue());
                    return;
                case 16:
                    int intValue = ((Integer) value).intValue();
                    // Zigzag encoding keeps small negative numbers short. For example, 0 becomes
                    // 0, -1 becomes (-1)^(-2) = 1, 1 becomes 2 and -2 becomes 3.
                    output.writeUInt32NoTag(intValue >> 31 ^ intValue << 1);
                    return;
                case 17:
                    long longValue = ((Long) value).longValue();
                    // The same zigzag mapping for 64-bit values, using a 63-bit shift to spread
                    // the sign.
                    output.writeUInt64NoTag(longValue >> 63 ^ longValue << 1);
                    return;
                default:
                    return;
            }
            // String and bytes values that are already held as ByteString
            output.writeBytesNoTag((ByteString) value);
        }
    }

    public final void makeImmutable() {
        // The flag makes the call idempotent. Once set, nothing in the set is touched again.
        if (this.isImmutable) {
            return;
        }
        for (int index = 0; index < this.fields.entryList.size(); index++) {
            Map.Entry entry = this.fields.getArrayEntryAt(index);
            // Nested messages are frozen first, so the whole tree under this set becomes immutable
            // with it.
            if (entry.getValue() instanceof GeneratedMessageLite) {
                GeneratedMessageLite nested = (GeneratedMessageLite) entry.getValue();
                nested.makeImmutable();
            }
        }
        SmallSortedMap map = this.fields;
        if (!map.isImmutable) {
            if (map.entryList.size() > 0) {
                map.getArrayEntryAt(0).getKey();
                throw null;
            }
            Iterator iterator = map.getOverflowEntries().iterator();
            if (iterator.hasNext()) {
                ((Map.Entry) iterator.next()).getKey();
                throw null;
            }
        }
        if (!map.isImmutable) {
            // Both overflow maps are swapped for unmodifiable views, or for the shared empty map
            // when empty. After this, writes through them throw.
            map.overflowEntries = map.overflowEntries.isEmpty()
                    ? Collections.emptyMap() : Collections.unmodifiableMap(map.overflowEntries);
            map.overflowEntriesDescending = map.overflowEntriesDescending.isEmpty()
                    ? Collections.emptyMap() : Collections.unmodifiableMap(map.overflowEntriesDescending);
            map.isImmutable = true;
        }
        this.isImmutable = true;
    }

    @Override
    public final Object clone() {
        FieldSet copy = new FieldSet();
        SmallSortedMap map = this.fields;
        if (map.entryList.size() > 0) {
            Map.Entry entry = map.getArrayEntryAt(0);
            entry.getKey();
            entry.getValue();
            throw null;
        }
        Iterator iterator = map.getOverflowEntries().iterator();
        if (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            entry.getKey();
            entry.getValue();
            throw null;
        }
        return copy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FieldSet)) {
            return false;
        }
        FieldSet other = (FieldSet) obj;
        // Two sets are equal when their field maps are equal. Whether they are mutable does not
        // matter.
        return this.fields.equals(other.fields);
    }

    @Override
    public final int hashCode() {
        // Matches equals by hashing the same map.
        return this.fields.hashCode();
    }
}
