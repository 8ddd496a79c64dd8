// Stand-in for Firestore's Target: what a query listens to (path or collection group, filters,
// order, limit (-1: none) and cursors).
package query;

import java.util.List;
import java.util.Objects;

import model.DocumentKey;
import model.ResourcePath;

public final class Target {
    public final ResourcePath path;
    public final String collectionGroup;
    public final List filters;
    public final List orderBys;
    public final long limit;
    public final Bound startAt;
    public final Bound endAt;

    public Target(ResourcePath path, String collectionGroup, List filters, List orderBys, long limit, Bound startAt, Bound endAt) {
        this.path = path;
        this.collectionGroup = collectionGroup;
        this.filters = filters;
        this.orderBys = orderBys;
        this.limit = limit;
        this.startAt = startAt;
        this.endAt = endAt;
    }

    /** A target for a single document: a document path, no collection group and no filters. */
    public boolean isDocumentQuery() {
        return DocumentKey.isDocumentKey(path) && collectionGroup == null && filters.isEmpty();
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Target)) {
            return false;
        }
        Target other = (Target) obj;
        return other.path.equals(path) && Objects.equals(other.collectionGroup, collectionGroup)
                && other.filters.equals(filters) && other.orderBys.equals(orderBys) && other.limit == limit
                && Objects.equals(other.startAt, startAt) && Objects.equals(other.endAt, endAt);
    }

    @Override
    public int hashCode() {
        // This stub's hash leaves out startAt and endAt, though equals compares them, so targets
        // that differ only in cursors hash alike; Firestore's Target also hashes both cursors.
        return Objects.hash(path, collectionGroup, filters, orderBys, limit);
    }

    @Override
    public String toString() {
        return "Target(" + path + ", group=" + collectionGroup + ", filters=" + filters.size() + ", orderBy="
                + orderBys.size() + ", limit=" + limit + ")";
    }
}
