// Stand-in for Firestore's Index proto: its fields, in order.
package indexproto;

import com.google.protobuf.A_2;
import com.google.protobuf.C_2;

import java.util.List;

public final class Index extends C_2 {
    public static A_2 newBuilder() {
        return new A_2(new Index());
    }

    public static void addFields(Index index, IndexField field) {
        index.add("fields", field);
    }

    public List<IndexField> getFieldsList() {
        return list("fields");
    }
}
