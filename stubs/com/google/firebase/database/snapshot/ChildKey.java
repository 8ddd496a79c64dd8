// Stand-in for the Realtime Database's ChildKey: one key of a path.
package com.google.firebase.database.snapshot;

public final class ChildKey {
    public final String key;

    private ChildKey(String key) {
        this.key = key;
    }

    /**
     * Wraps any string; the library rejects a '/' and maps .priority to its own key.
     */
    public static ChildKey fromString(String key) {
        return new ChildKey(key);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ChildKey && ((ChildKey) obj).key.equals(key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
