// Stand-in for Firestore's local WriteBatch proto: batch id, local write time, base writes and writes.
package localproto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Timestamp;

import remoteproto.Write;

/**
 * Fields are set by static methods taking the message, where generated lite code sets them through
 * its Builder.
 */
public final class WriteBatch extends GeneratedMessageLite {
    public static GeneratedMessageLite.Builder newBuilder() {
        return new GeneratedMessageLite.Builder(new WriteBatch());
    }

    public static void setBatchId(WriteBatch batch, int id) {
        batch.put("batchId", id);
    }

    public static void setLocalWriteTime(WriteBatch batch, Timestamp time) {
        batch.put("localWriteTime", time);
    }

    public static void addBaseWrites(WriteBatch batch, Write write) {
        batch.add("baseWrites", write);
    }

    public static void addWrites(WriteBatch batch, Write write) {
        batch.add("writes", write);
    }

    public int getBatchId() {
        return (Integer) get("batchId", 0);
    }

    public Timestamp getLocalWriteTime() {
        return (Timestamp) get("localWriteTime", new Timestamp(0, 0));
    }

    public int getBaseWritesCount() {
        return list("baseWrites").size();
    }

    public Write getBaseWrites(int index) {
        return (Write) list("baseWrites").get(index);
    }

    public int getWritesCount() {
        return list("writes").size();
    }

    public Write getWrites(int index) {
        return (Write) list("writes").get(index);
    }
}
