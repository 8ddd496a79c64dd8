// Stand-in for the Realtime Database's ChildKey: one key of a path.
package keys;

public final class DocumentKey {
    public final String key;

    private DocumentKey(String key) {
        this.key = key;
    }

    public static DocumentKey fromString(String key) {
        return new DocumentKey(key);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof DocumentKey && ((DocumentKey) obj).key.equals(key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
