// Stand-in for Firestore's FieldIndex.Segment: kind 1 ascending, 2 descending, 3 contains.
package model;

/**
 * The real Segment uses a Kind enum; this int is never checked.
 */
public final class IndexSegment {
    public final int kind;
    public final FieldPath fieldPath;

    public IndexSegment(int kind, FieldPath fieldPath) {
        this.kind = kind;
        this.fieldPath = fieldPath;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof IndexSegment && ((IndexSegment) obj).kind == kind && ((IndexSegment) obj).fieldPath.equals(fieldPath);
    }

    @Override
    public int hashCode() {
        return kind * 31 + fieldPath.hashCode();
    }

    @Override
    public String toString() {
        return "Segment(" + fieldPath + ", " + kind + ")";
    }
}
