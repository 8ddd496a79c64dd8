// Stand-in for Firestore's local Target proto: target id, versions, resume token, sequence number
// and either a query or a documents target.
package localproto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Timestamp;

import remoteproto.DocumentsTarget;
import remoteproto.QueryTarget;

/**
 * Setters are static methods taking the message, where generated lite code sets fields through its
 * Builder, and there are no has-methods, so an unset snapshot version reads the same as a zero
 * Timestamp.
 */
public final class TargetEntry extends GeneratedMessageLite {
    public enum TargetTypeCase { QUERY, DOCUMENTS, TARGETTYPE_NOT_SET }

    public static GeneratedMessageLite.Builder newBuilder() {
        return new GeneratedMessageLite.Builder(new TargetEntry());
    }

    public static void setTargetId(TargetEntry entry, int id) {
        entry.put("targetId", id);
    }

    public static void setLastListenSequenceNumber(TargetEntry entry, long number) {
        entry.put("sequenceNumber", number);
    }

    public static void setLastLimboFreeSnapshotVersion(TargetEntry entry, Timestamp time) {
        entry.put("lastLimboFree", time);
    }

    public static void setSnapshotVersion(TargetEntry entry, Timestamp time) {
        entry.put("snapshotVersion", time);
    }

    public static void setResumeToken(TargetEntry entry, ByteString token) {
        entry.put("resumeToken", token);
    }

    public static void setQuery(TargetEntry entry, QueryTarget query) {
        entry.putOneof("targetType", "query", query);
    }

    public static void setDocuments(TargetEntry entry, DocumentsTarget documents) {
        entry.putOneof("targetType", "documents", documents);
    }

    public int getTargetId() {
        return (Integer) get("targetId", 0);
    }

    public long getLastListenSequenceNumber() {
        return (Long) get("sequenceNumber", 0L);
    }

    public Timestamp getLastLimboFreeSnapshotVersion() {
        return (Timestamp) get("lastLimboFree", new Timestamp(0, 0));
    }

    public Timestamp getSnapshotVersion() {
        return (Timestamp) get("snapshotVersion", new Timestamp(0, 0));
    }

    public ByteString getResumeToken() {
        return (ByteString) get("resumeToken", ByteString.EMPTY);
    }

    public TargetTypeCase getTargetTypeCase() {
        Object type = oneof("targetType");
        return "query".equals(type) ? TargetTypeCase.QUERY : "documents".equals(type) ? TargetTypeCase.DOCUMENTS
                : TargetTypeCase.TARGETTYPE_NOT_SET;
    }

    public QueryTarget getQuery() {
        return (QueryTarget) get("query", new QueryTarget());
    }

    public DocumentsTarget getDocuments() {
        return (DocumentsTarget) get("documents", new DocumentsTarget());
    }
}
