// Stand-in for Firestore's DocumentKey: the path of a document (an even number of segments).
package model;

public final class DocumentKey {
    public final ResourcePath path;

    public DocumentKey(ResourcePath path) {
        if (!isDocumentKey(path)) {
            // Here an IllegalArgumentException; the real class throws AssertionError.
            throw new IllegalArgumentException("Not a document key path: " + path);
        }
        this.path = path;
    }

    public static boolean isDocumentKey(ResourcePath path) {
        return path.segments.size() % 2 == 0;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof DocumentKey && ((DocumentKey) obj).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path.toString();
    }
}
