// Stand-in for Firestore's Mutation: a change to one document, with its precondition and the
// field transforms applied after it.
package mutation;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import model.DocumentKey;
import model.MutableDocument;
import model.ObjectValue;
import com.google.firebase.Timestamp;
import values.Value;

public abstract class Mutation {
    public final DocumentKey key;
    public final Precondition precondition;
    public final List<FieldTransform> transforms;

    Mutation(DocumentKey key, Precondition precondition, List transforms) {
        this.key = key;
        this.precondition = precondition;
        this.transforms = transforms == null ? Collections.emptyList() : Collections.unmodifiableList(transforms);
    }

    /** Applies the mutation to the local view of document; returns the fields changed so far (null: all). */
    public abstract FieldMask applyToLocalView(MutableDocument document, FieldMask previousMask, Timestamp localWriteTime);

    /** The fields the mutation writes, null for the whole document. */
    public abstract FieldMask getFieldMask();

    /** value with the transform results, each computed from the document before this mutation. */
    final ObjectValue withTransforms(MutableDocument document, ObjectValue value) {
        for (FieldTransform transform : transforms) {
            Value previous = document.data.get(transform.path);
            value.set(transform.operation.apply(previous), transform.path);
        }
        return value;
    }

    /** The mutation that turns the remote document into document, or null when it has no local changes. */
    public static Mutation overlayFor(MutableDocument document, FieldMask mask) {
        if (!document.hasLocalMutations() || (mask != null && mask.paths.isEmpty())) {
            return null;
        }
        if (mask == null) {
            // A document deleted locally (no-document with local mutations) still gets a
            // SetMutation here. Firestore returns a delete mutation for that case.
            return new SetMutation(document.key, document.data.clone(), Precondition.NONE, null);
        }
        ObjectValue patch = new ObjectValue();
        for (model.FieldPath path : mask.paths) {
            Value value = document.data.get(path);
            if (value != null) {
                patch.set(value, path);
            }
        }
        return new PatchMutation(document.key, patch, mask, Precondition.NONE);
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == getClass() && ((Mutation) obj).key.equals(key)
                && ((Mutation) obj).precondition.equals(precondition) && ((Mutation) obj).transforms.equals(transforms);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, precondition, transforms);
    }
}
