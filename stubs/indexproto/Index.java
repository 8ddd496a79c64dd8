// Stand-in for Firestore's Index proto: its fields, in order.
package indexproto;

import com.google.protobuf.GeneratedMessageLite;

import java.util.List;

public final class Index extends GeneratedMessageLite {
    public static GeneratedMessageLite.Builder newBuilder() {
        return new GeneratedMessageLite.Builder(new Index());
    }

    public static void addFields(Index index, IndexField field) {
        index.add("fields", field);
    }

    public List<IndexField> getFieldsList() {
        return list("fields");
    }
}
