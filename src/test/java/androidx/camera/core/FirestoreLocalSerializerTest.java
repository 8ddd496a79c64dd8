/*
 * Robolectric tests of the RoleWrapper built with kind 15 around a RemoteSerializer, and of
 * LocalStore.writeLocally using that wrapper. Documents, mutation batches and targets are each
 * encoded, decoded and compared with equals, so a field lost in either direction fails the round
 * trip. Small helpers build field data, masks and increment transforms. One test assembles a batch
 * by hand in which the transform is a separate write. The last test runs a LocalStore on
 * MemoryPersistence to check base patches, overlays and batch ids.
 */
package androidx.camera.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.firebase.firestore.remote.RemoteSerializer;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import indexproto.Index;
import indexproto.IndexField;
import indexproto.SortOrder;
import local.LocalDocumentsResult;
import local.LocalStore;
import local.MemoryPersistence;
import local.QueryPurpose;
import local.TargetData;
import localproto.WriteBatch;
import model.DatabaseId;
import model.DocumentKey;
import model.FieldPath;
import model.IndexSegment;
import model.MutableDocument;
import model.ObjectValue;
import model.ResourcePath;
import model.SnapshotVersion;
import mutation.FieldMask;
import mutation.FieldTransform;
import mutation.Mutation;
import mutation.MutationBatch;
import mutation.PatchMutation;
import mutation.Precondition;
import mutation.SetMutation;
import query.Bound;
import query.CompositeFilter;
import query.Filter;
import query.OrderBy;
import query.Query;
import query.Target;
import remoteproto.Write;
import com.google.firebase.Timestamp;
import values.Value;

/** The Firestore local serializer roles of RoleWrapper and the local write of RoleTask.get. */
@RunWith(RobolectricTestRunner.class)
public class FirestoreLocalSerializerTest {

    private final RemoteSerializer remote = new RemoteSerializer(DatabaseId.forProject("p"));
    /**
     * One serializer instance is shared by all tests. The other test class uses the same kind 15
     * when it gives LocalStore a serializer.
     */
    private final RoleWrapper serializer = new RoleWrapper(15, remote);
    private final DocumentKey key = new DocumentKey(ResourcePath.fromString("rooms/a"));
    /**
     * The timestamp carries a non-zero nanos part, so a round trip that dropped nanos would fail.
     */
    private final SnapshotVersion version = new SnapshotVersion(new Timestamp(500, 1234L));

    /**
     * Takes alternating name and value arguments, and the LinkedHashMap keeps their order. An odd
     * count throws ArrayIndexOutOfBoundsException when it reads the value after the last name.
     */
    private static ObjectValue data(Object... pairs) {
        LinkedHashMap<String, Value> fields = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            fields.put((String) pairs[i], Value.of(pairs[i + 1]));
        }
        return ObjectValue.fromMap(fields);
    }

    /**
     * Builds a mask from server-format paths, and duplicate paths collapse in the set.
     */
    private static FieldMask mask(String... paths) {
        HashSet<FieldPath> set = new HashSet<>();
        for (String path : paths) {
            set.add(FieldPath.fromServerFormat(path));
        }
        return new FieldMask(set);
    }

    private static FieldTransform increment(String path, long by) {
        return new FieldTransform(FieldPath.fromServerFormat(path), new FieldTransform.NumericIncrement(Value.of(by)));
    }

    @Test
    public void documentKindsRoundTrip() {
        // Four document variants: found, found with documentState 2, a no-document, and one of
        // documentType 4, whose fields are set directly.
        MutableDocument found = new MutableDocument(key).convertToFoundDocument(version, data("n", 1L, "s", "x"));
        MutableDocument committed = new MutableDocument(key).convertToFoundDocument(version, data("d", 2.5));
        committed.documentState = 2;
        MutableDocument missing = MutableDocument.newNoDocument(key, version);
        MutableDocument unknown = new MutableDocument(key);
        unknown.documentType = 4;
        unknown.version = version;
        unknown.documentState = 2;
        // Each variant must decode back equal to itself.
        for (MutableDocument document : Arrays.asList(found, committed, missing, unknown)) {
            assertEquals(document, serializer.decodeMaybeDocument(serializer.encodeDocument(document)));
        }
        // A document that was never converted to any kind cannot be encoded.
        assertThrows(IllegalStateException.class, () -> serializer.encodeDocument(new MutableDocument(key)));
    }

    @Test
    public void mutationBatchRoundTripsAndMergesTransformWrites() {
        // The set carries one increment transform, so its encoded write has update transforms.
        SetMutation set = new SetMutation(key, data("n", 1L), Precondition.NONE, Collections.singletonList(increment("n", 3)));
        // The patch mask names a field that is absent from its data, so the mask must survive
        // separately from the data.
        PatchMutation patch = new PatchMutation(key, data("s", "y"), mask("s", "gone"), new Precondition(null, Boolean.TRUE));
        PatchMutation base = new PatchMutation(key, data("n", 1L), mask("n"), new Precondition(version, null));
        MutationBatch batch = new MutationBatch(7, new Timestamp(9, 100L), Collections.singletonList(base), Arrays.asList(set, patch));
        // Batch id, write time, base mutations and mutations all come back equal.
        assertEquals(batch, serializer.decodeMutationBatch(serializer.encodeMutationBatch(batch)));

        // A transform-only write (the older format) is folded into the write before it.
        GeneratedMessageLite.Builder transform = Write.DocumentTransform.newBuilder();
        // Copies the set's encoded transform into a bare transform write.
        Write.DocumentTransform.addFieldTransforms((Write.DocumentTransform) transform.instance, remote.encodeMutation(set).getUpdateTransformsList().get(0));
        GeneratedMessageLite.Builder transformWrite = Write.newBuilder();
        Write.setTransform((Write) transformWrite.instance, (Write.DocumentTransform) transform.build());
        // The same set without transforms, so the transform write after it has to merge back into
        // it.
        SetMutation plainSet = new SetMutation(key, data("n", 1L), Precondition.NONE, null);
        GeneratedMessageLite.Builder legacy = WriteBatch.newBuilder();
        WriteBatch.setBatchId((WriteBatch) legacy.instance, 7);
        WriteBatch.setLocalWriteTime((WriteBatch) legacy.instance, RemoteSerializer.encodeTimestamp(batch.localWriteTime));
        // Order matters: the plain set comes first, then the transform write that follows it, then
        // the patch.
        for (Write write : Arrays.asList(remote.encodeMutation(plainSet), (Write) transformWrite.build(), remote.encodeMutation(patch))) {
            WriteBatch.addWrites((WriteBatch) legacy.instance, write);
        }
        MutationBatch decoded = serializer.decodeMutationBatch((WriteBatch) legacy.build());
        // Decoding folds the plain set and the transform write into one set that equals the
        // original transform-carrying set, so only two mutations remain.
        assertEquals(Arrays.asList(set, patch), decoded.mutations);
        // Confirms that the plain set encodes without update transforms, so the merged transform
        // can only have come from the separate write.
        assertTrue(remote.encodeMutation(plainSet).getUpdateTransformsList().isEmpty());

        // Neither transform write follows a regular write, so decoding throws.
        GeneratedMessageLite.Builder orphan = WriteBatch.newBuilder();
        WriteBatch.addWrites((WriteBatch) orphan.instance, (Write) transformWrite.build());
        WriteBatch.addWrites((WriteBatch) orphan.instance, (Write) transformWrite.build());
        assertThrows(IllegalStateException.class, () -> serializer.decodeMutationBatch((WriteBatch) orphan.build()));
    }

    @Test
    public void targetsRoundTrip() {
        // Operator codes 5 and 1 are passed as plain ints. The second path is quoted because its
        // first segment contains a dot.
        Filter equal = new Filter.FieldFilter(FieldPath.fromServerFormat("n"), 5, Value.of(1L));
        Filter less = new Filter.FieldFilter(FieldPath.fromServerFormat("`a.b`.c"), 1, Value.of("x"));
        // The four targets are: a filtered, ordered query with limit 10 and both bounds; a
        // composite filter with limit -1; a path with the extra name "messages"; and a
        // single-document query.
        List<Target> targets = Arrays.asList(
                new Target(ResourcePath.fromString("rooms/a/messages"), null, Arrays.asList(equal, less),
                        Collections.singletonList(new OrderBy(2, FieldPath.fromServerFormat("n"))), 10L,
                        new Bound(Collections.singletonList(Value.of(1L)), true), new Bound(Collections.singletonList(Value.of(5L)), false)),
                new Target(ResourcePath.fromString("rooms"), null, Collections.singletonList(new CompositeFilter(Arrays.asList(equal, less), 2)),
                        Collections.emptyList(), -1L, null, null),
                new Target(ResourcePath.fromString("rooms/a"), "messages", Collections.emptyList(), Collections.emptyList(), -1L, null, null),
                Query.atPath(key.path).toTarget());
        for (Target target : targets) {
            // Every target gets the same numbers 3 and 42, listen purpose, two versions and a
            // two-byte token.
            TargetData data = new TargetData(target, 3, 42L, QueryPurpose.LISTEN, version,
                    new SnapshotVersion(new Timestamp(0, 77L)), ByteString.copyFrom(new byte[] {1, 2}), null);
            assertEquals(data, serializer.decodeTarget(serializer.encodeTarget(data)));
        }
        // The same data with limbo-resolution purpose cannot be encoded.
        TargetData limbo = new TargetData(targets.get(3), 3, 42L, QueryPurpose.LIMBO_RESOLUTION, version, version, ByteString.EMPTY, null);
        assertThrows(IllegalStateException.class, () -> serializer.encodeTarget(limbo));
    }

    @Test
    public void indexFieldsBecomeSegments() {
        GeneratedMessageLite.Builder index = Index.newBuilder();
        // Modes 0 and 1 set ascending and descending order on f0 and f1. Mode 2 sets
        // array-contains on a quoted dotted path.
        for (int mode = 0; mode < 3; mode++) {
            GeneratedMessageLite.Builder field = IndexField.newBuilder();
            IndexField.setFieldPath((IndexField) field.instance, mode == 2 ? "`x.y`.z" : "f" + mode);
            if (mode == 2) {
                IndexField.setArrayContains((IndexField) field.instance);
            } else {
                IndexField.setOrder((IndexField) field.instance, mode == 0 ? SortOrder.ASCENDING : SortOrder.DESCENDING);
            }
            Index.addFields((Index) index.instance, (IndexField) field.build());
        }
        // Each field becomes one segment in input order. Ascending, descending and array-contains
        // map to kinds 1, 2 and 3.
        assertEquals(Arrays.asList(new IndexSegment(1, FieldPath.fromServerFormat("f0")), new IndexSegment(2, FieldPath.fromServerFormat("f1")),
                new IndexSegment(3, FieldPath.fromServerFormat("`x.y`.z"))), RoleWrapper.decodeIndexSegments((Index) index.build()));
    }

    @Test
    public void localWriteStoresBasePatchesOverlaysAndBatchIds() {
        LocalStore store = new LocalStore(new MemoryPersistence(), serializer);
        // The first batch sets the whole document. Acknowledging it at version leaves no overlay
        // for the key.
        int first = store.writeLocally(Collections.singletonList(new SetMutation(key, data("count", 5L, "name", "a"), Precondition.NONE, null))).batchId;
        store.acknowledgeBatch(first, version);
        assertNull(store.overlays.overlays.get(key));

        // The patch sets name and adds 2 to count, on top of the acknowledged count of 5.
        PatchMutation patch = new PatchMutation(key, data("name", "b"), mask("name"), Precondition.NONE, Collections.singletonList(increment("count", 2)));
        LocalDocumentsResult result = store.writeLocally(Collections.singletonList(patch));
        // Batch ids rise by one with each local write.
        assertEquals(first + 1, result.batchId);
        MutationBatch batch = store.batchQueue.lookup(result.batchId);
        // Only the transformed field, count, appears in the base patch, with its value before the
        // write, 5.
        assertEquals(Collections.singletonList(new PatchMutation(key, data("count", 5L), mask("count"), new Precondition(null, Boolean.TRUE))), batch.baseMutations);
        // The local view applies the patch: 5 + 2 = 7, and name becomes b.
        assertEquals(data("count", 7L, "name", "b"), ((local.OverlayedDocument) result.documents.get(key)).document.data);
        Object[] overlay = store.overlays.overlays.get(key);
        // An overlay entry holds the batch id at index 0 and the mutation at index 1.
        assertEquals(result.batchId, overlay[0]);
        // The overlay stores the computed count 7 as plain data, and its mask covers both changed
        // fields.
        assertEquals(new PatchMutation(key, data("count", 7L, "name", "b"), mask("name", "count"), Precondition.NONE), overlay[1]);

        // A document the backend never had gets a whole-document overlay and no base patch.
        DocumentKey fresh = new DocumentKey(ResourcePath.fromString("rooms/b"));
        LocalDocumentsResult created = store.writeLocally(Collections.singletonList(new PatchMutation(fresh, data("x", 1L), mask("x"), Precondition.NONE)));
        assertTrue(store.batchQueue.lookup(created.batchId).baseMutations.isEmpty());
        assertEquals(new SetMutation(fresh, data("x", 1L), Precondition.NONE, null), (Mutation) store.overlays.overlays.get(fresh)[1]);
    }
}
