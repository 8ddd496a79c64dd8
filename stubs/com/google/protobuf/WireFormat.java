// Stand-in for protobuf-lite's WireFormat: the wire types, and FieldType with each field type's wire type.
package com.google.protobuf;

public final class WireFormat {
    public static final int WIRETYPE_VARINT = 0;
    public static final int WIRETYPE_FIXED64 = 1;
    public static final int WIRETYPE_LENGTH_DELIMITED = 2;
    public static final int WIRETYPE_START_GROUP = 3;
    public static final int WIRETYPE_END_GROUP = 4;
    public static final int WIRETYPE_FIXED32 = 5;

    private WireFormat() {
    }

    /**
     * Only the wire type is kept, whereas protobuf's FieldType also gives the Java type and
     * whether the field can be packed.
     */
    public enum FieldType {
        DOUBLE(WIRETYPE_FIXED64), FLOAT(WIRETYPE_FIXED32), INT64(WIRETYPE_VARINT), UINT64(WIRETYPE_VARINT),
        INT32(WIRETYPE_VARINT), FIXED64(WIRETYPE_FIXED64), FIXED32(WIRETYPE_FIXED32), BOOL(WIRETYPE_VARINT),
        STRING(WIRETYPE_LENGTH_DELIMITED), GROUP(WIRETYPE_START_GROUP), MESSAGE(WIRETYPE_LENGTH_DELIMITED),
        BYTES(WIRETYPE_LENGTH_DELIMITED), UINT32(WIRETYPE_VARINT), ENUM(WIRETYPE_VARINT), SFIXED32(WIRETYPE_FIXED32),
        SFIXED64(WIRETYPE_FIXED64), SINT32(WIRETYPE_VARINT), SINT64(WIRETYPE_VARINT);

        public final int wireType;

        FieldType(int wireType) {
            this.wireType = wireType;
        }
    }
}
