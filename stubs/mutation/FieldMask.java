// Stand-in for Firestore's FieldMask: the set of field paths a patch touches.
package mutation;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import model.FieldPath;

public final class FieldMask {
    public static final FieldMask EMPTY = new FieldMask(Collections.emptySet());

    public final Set<FieldPath> paths;

    public FieldMask(Set paths) {
        this.paths = Collections.unmodifiableSet(new HashSet<FieldPath>(paths));
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof FieldMask && ((FieldMask) obj).paths.equals(paths);
    }

    @Override
    public int hashCode() {
        return paths.hashCode();
    }

    @Override
    public String toString() {
        return "FieldMask" + paths;
    }
}
