// Stand-in for the Cloud Firestore service: an in-process backend, one per host, that applies
// the writes it receives (all or none of a commit) and keeps the documents by resource name.
package com.google.firebase.firestore.remote;

import com.google.protobuf.GeneratedMessageLite;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import model.FieldPath;
import model.ObjectValue;
import mutation.FieldTransform;
import remoteproto.Document;
import remoteproto.Write;
import com.google.firebase.Timestamp;
import values.Value;

public final class FirestoreBackend {
    private static final HashMap<String, FirestoreBackend> HOSTS = new HashMap<>();

    private TreeMap<String, Document> documents = new TreeMap<>();

    public static synchronized FirestoreBackend at(String host) {
        return HOSTS.computeIfAbsent(host, key -> new FirestoreBackend());
    }

    /** The stored documents by resource name. */
    public synchronized Map<String, Document> documents() {
        return new TreeMap<>(documents);
    }

    /** Applies the writes in order; a failed precondition refuses the whole commit. Returns the commit time. */
    public synchronized com.google.protobuf.Timestamp commit(List<Write> writes) {
        Timestamp now = Timestamp.now();
        com.google.protobuf.Timestamp commitTime = new com.google.protobuf.Timestamp(now.seconds, now.nanos);
        TreeMap<String, Document> next = new TreeMap<>(documents);
        for (Write write : writes) {
            // Only update writes are taken; the service also accepts delete and transform-only
            // writes.
            if (!write.hasUpdate()) {
                throw new IllegalArgumentException("INVALID_ARGUMENT: a write needs an update");
            }
            Document update = write.getUpdate();
            Document current = next.get(update.getName());
            Boolean exists = write.getCurrentDocumentExists();
            com.google.protobuf.Timestamp updateTime = write.getCurrentDocumentUpdateTime();
            // Every precondition miss is FAILED_PRECONDITION here; the service answers exists=true
            // on a missing document with NOT_FOUND and exists=false on an existing one with
            // ALREADY_EXISTS.
            if ((exists != null && exists != (current != null))
                    || (updateTime != null && (current == null || !current.getUpdateTime().equals(updateTime)))) {
                throw new IllegalStateException("FAILED_PRECONDITION: " + update.getName());
            }
            ObjectValue data;
            if (write.hasUpdateMask()) {
                data = ObjectValue.fromMap(current == null ? new HashMap<>() : current.getFields());
                ObjectValue patch = ObjectValue.fromMap(update.getFields());
                for (String field : write.getUpdateMask()) {
                    FieldPath path = FieldPath.fromServerFormat(field);
                    Value value = patch.get(path);
                    if (value == null) {
                        data.delete(path);
                    } else {
                        data.set(value, path);
                    }
                }
            } else {
                data = ObjectValue.fromMap(update.getFields());
            }
            // Each transform is applied as a numeric increment; the service also has server
            // timestamps and array unions and removals.
            for (remoteproto.FieldTransform transform : write.getUpdateTransformsList()) {
                FieldPath path = FieldPath.fromServerFormat(transform.getFieldPath());
                data.set(new FieldTransform.NumericIncrement(transform.getIncrement()).apply(data.get(path)), path);
            }
            GeneratedMessageLite.Builder stored = Document.newBuilder();
            Document.setName((Document) stored.instance, update.getName());
            Document.mutableFields((Document) stored.instance).putAll(data.buildProto().getFieldsMap());
            // Only the update time is stamped; the service also keeps a document's create time.
            Document.setUpdateTime((Document) stored.instance, commitTime);
            next.put(update.getName(), (Document) stored.build());
        }
        documents = next;
        return commitTime;
    }
}
