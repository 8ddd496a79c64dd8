// Stand-in for Firestore's Query: here only a query of everything at a path.
package query;

import java.util.Collections;

import model.ResourcePath;

public final class Query {
    public final ResourcePath path;

    private Query(ResourcePath path) {
        this.path = path;
    }

    public static Query atPath(ResourcePath path) {
        return new Query(path);
    }

    public Target toTarget() {
        // Empty orderBys here; Firestore's toTarget adds key ordering.
        return new Target(path, null, Collections.emptyList(), Collections.emptyList(), -1L, null, null);
    }
}
