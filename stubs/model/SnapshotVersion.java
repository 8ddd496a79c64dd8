// Stand-in for Firestore's SnapshotVersion: a document or target version as a timestamp.
package model;

import com.google.firebase.Timestamp;

public final class SnapshotVersion {
    public static final SnapshotVersion NONE = new SnapshotVersion(new Timestamp(0, 0L));

    public final Timestamp timestamp;

    public SnapshotVersion(Timestamp timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof SnapshotVersion && ((SnapshotVersion) obj).timestamp.equals(timestamp);
    }

    @Override
    public int hashCode() {
        return timestamp.hashCode();
    }

    @Override
    public String toString() {
        return "SnapshotVersion(" + timestamp + ")";
    }
}
