// Stand-in for Firestore's MutationBatch: the mutations of one write, with the base patches that
// hold the values their transforms start from.
package mutation;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import model.DocumentKey;
import model.MutableDocument;
import com.google.firebase.Timestamp;

public final class MutationBatch {
    public final int batchId;
    public final Timestamp localWriteTime;
    public final List<Mutation> baseMutations;
    public final List<Mutation> mutations;

    public MutationBatch(int batchId, Timestamp localWriteTime, List baseMutations, List mutations) {
        this.batchId = batchId;
        this.localWriteTime = localWriteTime;
        this.baseMutations = baseMutations;
        this.mutations = mutations;
    }

    public HashSet<DocumentKey> getKeys() {
        HashSet<DocumentKey> keys = new HashSet<>();
        for (Mutation mutation : mutations) {
            keys.add(mutation.key);
        }
        return keys;
    }

    /** Applies the base patches, then the mutations, of document's key; returns the changed fields. */
    public FieldMask applyTo(MutableDocument document, FieldMask mask) {
        for (Mutation mutation : baseMutations) {
            if (mutation.key.equals(document.key)) {
                mask = mutation.applyToLocalView(document, mask, localWriteTime);
            }
        }
        for (Mutation mutation : mutations) {
            if (mutation.key.equals(document.key)) {
                mask = mutation.applyToLocalView(document, mask, localWriteTime);
            }
        }
        return mask;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MutationBatch)) {
            return false;
        }
        MutationBatch other = (MutationBatch) obj;
        return other.batchId == batchId && other.localWriteTime.equals(localWriteTime)
                && other.baseMutations.equals(baseMutations) && other.mutations.equals(mutations);
    }

    @Override
    public int hashCode() {
        return Objects.hash(batchId, localWriteTime, baseMutations, mutations);
    }

    @Override
    public String toString() {
        return "MutationBatch{id=" + batchId + ", base=" + baseMutations + ", mutations=" + mutations + "}";
    }
}
