// Stand-in for Firestore's DocumentTransform.FieldTransform proto: a field path and the value to
// add to it (increment).
package remoteproto;

import com.google.protobuf.A_2;
import com.google.protobuf.C_2;

import values.Value;

public final class FieldTransform extends C_2 {
    public static A_2 newBuilder() {
        return new A_2(new FieldTransform());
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
