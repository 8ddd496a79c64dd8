// Stand-in for Firestore's TargetData: a target with its id, sequence number, purpose, versions,
// resume token and expected count.
package local;

import com.google.protobuf.ByteString;

import java.util.Objects;

import model.SnapshotVersion;
import query.Target;

public final class TargetData {
    public final Target target;
    public final int targetId;
    public final long sequenceNumber;
    public final QueryPurpose purpose;
    public final SnapshotVersion snapshotVersion;
    public final SnapshotVersion lastLimboFreeSnapshotVersion;
    public final ByteString resumeToken;
    public final Integer expectedCount;

    public TargetData(Target target, int targetId, long sequenceNumber, QueryPurpose purpose, SnapshotVersion snapshotVersion,
            SnapshotVersion lastLimboFreeSnapshotVersion, ByteString resumeToken, Integer expectedCount) {
        this.target = target;
        this.targetId = targetId;
        this.sequenceNumber = sequenceNumber;
        this.purpose = purpose;
        this.snapshotVersion = snapshotVersion;
        this.lastLimboFreeSnapshotVersion = lastLimboFreeSnapshotVersion;
        this.resumeToken = resumeToken;
        this.expectedCount = expectedCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TargetData)) {
            return false;
        }
        TargetData other = (TargetData) obj;
        return other.target.equals(target) && other.targetId == targetId && other.sequenceNumber == sequenceNumber
                && other.purpose == purpose && other.snapshotVersion.equals(snapshotVersion)
                && other.lastLimboFreeSnapshotVersion.equals(lastLimboFreeSnapshotVersion)
                && other.resumeToken.equals(resumeToken) && Objects.equals(other.expectedCount, expectedCount);
    }

    @Override
    public int hashCode() {
        // Firestore's TargetData hashes every field, while this one hashes three, which still
        // agrees with equals.
        return Objects.hash(target, targetId, sequenceNumber);
    }
}
