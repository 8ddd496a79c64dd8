// Stand-in for the Realtime Database's Path: the child keys from the root to a location.
package com.google.firebase.database.core;

import com.google.firebase.database.snapshot.ChildKey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Path {
    private final List<ChildKey> keys;

    /** Parses "/a/b"; empty segments are skipped. */
    public Path(String path) {
        ArrayList<ChildKey> parsed = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                parsed.add(ChildKey.fromString(segment));
            }
        }
        this.keys = Collections.unmodifiableList(parsed);
    }

    private Path(List<ChildKey> keys) {
        this.keys = Collections.unmodifiableList(keys);
    }

    public Path child(ChildKey key) {
        ArrayList<ChildKey> longer = new ArrayList<>(keys);
        longer.add(key);
        return new Path(longer);
    }

    /** The path without its last key; the root has none (null). */
    public Path getParent() {
        return keys.isEmpty() ? null : new Path(new ArrayList<>(keys.subList(0, keys.size() - 1)));
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    /** The last key, or null at the root. */
    public ChildKey getLast() {
        return keys.isEmpty() ? null : keys.get(keys.size() - 1);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (ChildKey key : keys) {
            builder.append('/').append(key.key);
        }
        return builder.length() == 0 ? "/" : builder.toString();
    }
}
