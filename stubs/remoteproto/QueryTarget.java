// Stand-in for Firestore's Target.QueryTarget proto: a parent resource name and a structured query.
package remoteproto;

import com.google.protobuf.GeneratedMessageLite;

public final class QueryTarget extends GeneratedMessageLite {
    public static GeneratedMessageLite.Builder newBuilder() {
        return new GeneratedMessageLite.Builder(new QueryTarget());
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
