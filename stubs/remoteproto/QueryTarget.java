// Stand-in for Firestore's Target.QueryTarget proto: a parent resource name and a structured query.
package remoteproto;

import com.google.protobuf.A_2;
import com.google.protobuf.C_2;

public final class QueryTarget extends C_2 {
    public static A_2 newBuilder() {
        return new A_2(new QueryTarget());
    }

    public static void setParent(QueryTarget target, String parent) {
        target.put("parent", parent);
    }

    public static void setStructuredQuery(QueryTarget target, StructuredQuery query) {
        target.put("structuredQuery", query);
    }

    public String getParent() {
        return (String) get("parent", "");
    }

    public StructuredQuery getStructuredQuery() {
        return (StructuredQuery) get("structuredQuery", new StructuredQuery());
    }
}
