// Stand-in for Firestore's LocalStore over memory persistence. Like the SQLite store, the remote
// document cache and the mutation queue keep their entries encoded by the local serializer
// (RoleWrapper); overlays are kept by RoleHolder kind 9.
package local;

import androidx.camera.core.RoleWrapper;
import androidx.camera.core.RoleTask;
import roles.RoleHolder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import localproto.MaybeDocument;
import localproto.WriteBatch;
import model.DocumentKey;
import model.MutableDocument;
import model.SnapshotVersion;
import mutation.Mutation;
import mutation.MutationBatch;
import com.google.firebase.Timestamp;

public final class LocalStore {
    public final MemoryPersistence persistence;
    public final RoleWrapper serializer;
    public final DocumentCache documentCache = new DocumentCache();
    public final BatchQueue batchQueue = new BatchQueue();
    public final RoleHolder overlays = new RoleHolder(9, new HashMap<>());
    public final LocalDocumentsView localDocuments = new LocalDocumentsView(overlays);

    public LocalStore(MemoryPersistence persistence, RoleWrapper serializer) {
        this.persistence = persistence;
        this.serializer = serializer;
        persistence.store = this;
    }

    /** Queues mutations as a new batch and applies them to the local view, in one transaction. */
    public LocalDocumentsResult writeLocally(List<Mutation> mutations) {
        HashSet<DocumentKey> keys = new HashSet<>();
        for (Mutation mutation : mutations) {
            keys.add(mutation.key);
        }
        return (LocalDocumentsResult) persistence.runTransaction(new RoleTask(this, keys, mutations, Timestamp.now(), 2), "Locally write mutations");
    }

    /** The backend applied the batch at commitVersion: its documents are cached as committed, its overlays go. */
    public void acknowledgeBatch(int batchId, SnapshotVersion commitVersion) {
        persistence.runTransaction(() -> {
            MutationBatch batch = batchQueue.lookup(batchId);
            batchQueue.remove(batchId);
            HashMap<DocumentKey, MutableDocument> documents = documentCache.getAll(batch.getKeys());
            for (MutableDocument document : documents.values()) {
                batch.applyTo(document, null);
                // Every document takes commitVersion here, while Firestore applies the write only
                // when the cached version is older than that document's acknowledged version.
                if (document.documentType != 1) {
                    document.version = commitVersion;
                    document.documentState = 2;
                    documentCache.put(document);
                }
            }
            overlays.removeOverlays(batchId);
        }, "Acknowledge batch");
    }

    /** The backend refused the batch: it and its overlays go. */
    public void rejectBatch(int batchId) {
        persistence.runTransaction(() -> {
            // An unknown batchId is ignored here, while Firestore's rejectBatch asserts that the
            // batch exists.
            batchQueue.remove(batchId);
            overlays.removeOverlays(batchId);
        }, "Reject batch");
    }

    /** Remote documents, stored as MaybeDocument protos. */
    public final class DocumentCache {
        private final HashMap<DocumentKey, MaybeDocument> documents = new HashMap<>();

        /** Each key's document; a key never seen gives an invalid document. */
        public HashMap<DocumentKey, MutableDocument> getAll(Set keys) {
            HashMap<DocumentKey, MutableDocument> result = new HashMap<>();
            for (Object key : keys) {
                MaybeDocument stored = documents.get(key);
                result.put((DocumentKey) key, stored == null ? new MutableDocument((DocumentKey) key) : serializer.decodeMaybeDocument(stored));
            }
            return result;
        }

        void put(MutableDocument document) {
            documents.put(document.key, serializer.encodeDocument(document));
        }
    }

    /** The mutation queue, stored as WriteBatch protos under increasing batch ids. */
    public final class BatchQueue {
        private final TreeMap<Integer, WriteBatch> batches = new TreeMap<>();
        private int nextBatchId = 1;

        public MutationBatch addBatch(Timestamp localWriteTime, List baseMutations, List mutations) {
            MutationBatch batch = new MutationBatch(nextBatchId++, localWriteTime, baseMutations, mutations);
            batches.put(batch.batchId, serializer.encodeMutationBatch(batch));
            return batch;
        }

        /** Every queued batch, in batch id order. */
        public List<MutationBatch> all() {
            List<MutationBatch> all = new java.util.ArrayList<>();
            for (WriteBatch batch : batches.values()) {
                all.add(serializer.decodeMutationBatch(batch));
            }
            return all;
        }

        /** The queued batch with this id, or null. */
        public MutationBatch lookup(int batchId) {
            WriteBatch stored = batches.get(batchId);
            return stored == null ? null : serializer.decodeMutationBatch(stored);
        }

        void remove(int batchId) {
            batches.remove(batchId);
        }
    }
}
