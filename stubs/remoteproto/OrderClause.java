// Stand-in for Firestore's StructuredQuery.Order proto: a field and a direction.
package remoteproto;

import com.google.protobuf.GeneratedMessageLite;

public final class OrderClause extends GeneratedMessageLite {
    public enum Direction { DIRECTION_UNSPECIFIED, ASCENDING, DESCENDING }

    public static GeneratedMessageLite.Builder newBuilder() {
        return new GeneratedMessageLite.Builder(new OrderClause());
    }

    public static void setField(OrderClause order, String fieldPath) {
        order.put("field", new FieldReference(fieldPath));
    }

    public static void setDirection(OrderClause order, Direction direction) {
        order.put("direction", direction);
    }

    public FieldReference getField() {
        return (FieldReference) get("field", new FieldReference(""));
    }

    public Direction getDirection() {
        return (Direction) get("direction", Direction.DIRECTION_UNSPECIFIED);
    }

    /** Stand-in for the FieldReference proto. */
    public static final class FieldReference {
        private final String fieldPath;

        FieldReference(String fieldPath) {
            this.fieldPath = fieldPath;
        }

        public String getFieldPath() {
            return fieldPath;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof FieldReference && ((FieldReference) obj).fieldPath.equals(fieldPath);
        }

        @Override
        public int hashCode() {
            return fieldPath.hashCode();
        }
    }
}
