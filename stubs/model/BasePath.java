// Stand-in for Firestore's BasePath: an immutable list of path segments.
package model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BasePath {
    public final List<String> segments;

    BasePath(List<String> segments) {
        // Copies into an unmodifiable list, so later edits to the caller's list don't show; the
        // real class keeps the list it is given.
        this.segments = Collections.unmodifiableList(new ArrayList<>(segments));
    }

    /** A path of the same kind holding these segments. */
    public abstract BasePath withSegments(List segments);

    public abstract String canonicalString();

    public BasePath append(String segment) {
        ArrayList<String> longer = new ArrayList<>(segments);
        longer.add(segment);
        return withSegments(longer);
    }

    public BasePath popFirst(int count) {
        return withSegments(segments.subList(count, segments.size()));
    }

    public BasePath popLast() {
        return withSegments(segments.subList(0, segments.size() - 1));
    }

    public String getLastSegment() {
        return segments.get(segments.size() - 1);
    }

    public boolean isPrefixOf(BasePath other) {
        return segments.size() <= other.segments.size() && other.segments.subList(0, segments.size()).equals(segments);
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == getClass() && ((BasePath) obj).segments.equals(segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return canonicalString();
    }
}
