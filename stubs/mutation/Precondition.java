// Stand-in for Firestore's Precondition: an update time or an exists flag the document must match.
package mutation;

import java.util.Objects;

import model.MutableDocument;
import model.SnapshotVersion;

public final class Precondition {
    public static final Precondition NONE = new Precondition(null, null);

    public final SnapshotVersion updateTime;
    public final Boolean exists;

    /**
     * Both updateTime and exists may be set here, and isValidFor then checks updateTime alone.
     * Firestore's Precondition refuses having both.
     */
    public Precondition(SnapshotVersion updateTime, Boolean exists) {
        this.updateTime = updateTime;
        this.exists = exists;
    }

    public boolean isNone() {
        return updateTime == null && exists == null;
    }

    public boolean isValidFor(MutableDocument document) {
        if (updateTime != null) {
            return document.isFoundDocument() && document.version.equals(updateTime);
        }
        return exists == null || exists == document.isFoundDocument();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Precondition && Objects.equals(((Precondition) obj).updateTime, updateTime)
                && Objects.equals(((Precondition) obj).exists, exists);
    }

    @Override
    public int hashCode() {
        return Objects.hash(updateTime, exists);
    }
}
