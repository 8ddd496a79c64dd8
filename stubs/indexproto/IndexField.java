// Stand-in for Firestore's Index.IndexField proto: a field path and its value mode, an order or
// an array config. getValueModeCase: 1 order, 2 array config, 3 not set.
package indexproto;

import com.google.protobuf.GeneratedMessageLite;

public final class IndexField extends GeneratedMessageLite {
    public static GeneratedMessageLite.Builder newBuilder() {
        return new GeneratedMessageLite.Builder(new IndexField());
    }

    public static void setFieldPath(IndexField field, String path) {
        field.put("fieldPath", path);
    }

    public static void setOrder(IndexField field, SortOrder order) {
        field.putOneof("valueMode", "order", order);
    }

    /** Array config CONTAINS. */
    public static void setArrayContains(IndexField field) {
        field.putOneof("valueMode", "arrayConfig", Boolean.TRUE);
    }

    public String getFieldPath() {
        return (String) get("fieldPath", "");
    }

    public int getValueModeCase() {
        Object mode = oneof("valueMode");
        return "order".equals(mode) ? 1 : "arrayConfig".equals(mode) ? 2 : 3;
    }

    public SortOrder getOrder() {
        return (SortOrder) get("order", SortOrder.ORDER_UNSPECIFIED);
    }
}
