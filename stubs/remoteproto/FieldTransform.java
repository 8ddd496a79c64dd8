// Stand-in for Firestore's DocumentTransform.FieldTransform proto: a field path and the value to
// add to it (increment).
package remoteproto;

import com.google.protobuf.GeneratedMessageLite;

import values.Value;

public final class FieldTransform extends GeneratedMessageLite {
    public static GeneratedMessageLite.Builder newBuilder() {
        return new GeneratedMessageLite.Builder(new FieldTransform());
    }

    public static void setFieldPath(FieldTransform transform, String path) {
        transform.put("fieldPath", path);
    }

    public static void setIncrement(FieldTransform transform, Value value) {
        transform.put("increment", value);
    }

    public String getFieldPath() {
        return (String) get("fieldPath", "");
    }

    public Value getIncrement() {
        return (Value) get("increment", Value.NULL_VALUE);
    }
}
