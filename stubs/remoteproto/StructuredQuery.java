// Stand-in for Firestore's StructuredQuery proto: from, where, order by, limit and cursors.
package remoteproto;

import com.google.protobuf.GeneratedMessageLite;

import java.util.List;

public final class StructuredQuery extends GeneratedMessageLite {
    public static GeneratedMessageLite.Builder newBuilder() {
        return new GeneratedMessageLite.Builder(new StructuredQuery());
    }

    public static void addFrom(StructuredQuery query, CollectionSelector from) {
        query.add("from", from);
    }

    public static void setWhere(StructuredQuery query, Filter where) {
        query.put("where", where);
    }

    public static void addOrderBy(StructuredQuery query, OrderClause order) {
        query.add("orderBy", order);
    }

    public static void setLimit(StructuredQuery query, int limit) {
        query.put("limit", new Int32Value(limit));
    }

    public static void setStartAt(StructuredQuery query, Cursor cursor) {
        query.put("startAt", cursor);
    }

    public static void setEndAt(StructuredQuery query, Cursor cursor) {
        query.put("endAt", cursor);
    }

    public int getFromCount() {
        return list("from").size();
    }

    public CollectionSelector getFirstFrom() {
        return (CollectionSelector) list("from").get(0);
    }

    public boolean hasWhere() {
        return has("where");
    }

    public Filter getWhere() {
        // An unset where gives null here; protobuf-lite getters for message fields give the
        // default instance instead, never null.
        return (Filter) get("where", null);
    }

    public int getOrderByCount() {
        return list("orderBy").size();
    }

    public OrderClause getOrderBy(int index) {
        return (OrderClause) list("orderBy").get(index);
    }

    public boolean hasLimit() {
        return has("limit");
    }

    public Int32Value getLimit() {
        return (Int32Value) get("limit", new Int32Value(0));
    }

    public boolean hasStartAt() {
        return has("startAt");
    }

    public Cursor getStartAt() {
        // Unset gives null here, unlike the generated getter, which gives the default Cursor.
        return (Cursor) get("startAt", null);
    }

    public boolean hasEndAt() {
        return has("endAt");
    }

    public Cursor getEndAt() {
        // Unset gives null, not the default Cursor the generated getter returns.
        return (Cursor) get("endAt", null);
    }

    /** Stand-in for the Int32Value wrapper proto. */
    public static final class Int32Value {
        private final int value;

        Int32Value(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof Int32Value && ((Int32Value) obj).value == value;
        }

        @Override
        public int hashCode() {
            return value;
        }
    }

    /** Stand-in for the Cursor proto: position values and whether it is before them. */
    public static final class Cursor extends GeneratedMessageLite {
        public Cursor(List<values.Value> values, boolean before) {
            put("values", values);
            put("before", before);
        }

        public List<values.Value> getValues() {
            return list("values");
        }

        public boolean getBefore() {
            return (Boolean) get("before", false);
        }
    }

    /**
     * Stand-in for the Filter proto: a composite filter (operator 1 AND, 2 OR; sub-filters) or a
     * field filter (field path, operator number, value).
     */
    public static final class Filter extends GeneratedMessageLite {
        public static Filter composite(int op, List<Filter> filters) {
            Filter filter = new Filter();
            filter.put("compositeOp", op);
            filter.put("filters", filters);
            return filter;
        }

        public static Filter field(String fieldPath, int op, values.Value value) {
            Filter filter = new Filter();
            filter.put("fieldPath", fieldPath);
            filter.put("fieldOp", op);
            filter.put("value", value);
            return filter;
        }

        public boolean hasCompositeFilter() {
            return has("compositeOp");
        }

        public int getCompositeOp() {
            return (Integer) get("compositeOp", 0);
        }

        public List<Filter> getFiltersList() {
            return list("filters");
        }

        public String getFieldPath() {
            return (String) get("fieldPath", "");
        }

        public int getFieldOp() {
            return (Integer) get("fieldOp", 0);
        }

        public values.Value getValue() {
            return (values.Value) get("value", values.Value.NULL_VALUE);
        }
    }
}
