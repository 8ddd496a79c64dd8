// Stand-in for Firestore's PatchMutation: writes the fields in mask (a masked field missing
// from value is deleted).
package mutation;

import java.util.HashSet;
import java.util.List;

import model.DocumentKey;
import model.FieldPath;
import model.MutableDocument;
import model.ObjectValue;
import com.google.firebase.Timestamp;
import values.Value;

public final class PatchMutation extends Mutation {
    public final ObjectValue value;
    public final FieldMask mask;

    public PatchMutation(DocumentKey key, ObjectValue value, FieldMask mask, Precondition precondition, List transforms) {
        super(key, precondition, transforms);
        this.value = value;
        this.mask = mask;
    }

    public PatchMutation(DocumentKey key, ObjectValue value, FieldMask mask, Precondition precondition) {
        this(key, value, mask, precondition, null);
    }

    @Override
    public FieldMask applyToLocalView(MutableDocument document, FieldMask previousMask, Timestamp localWriteTime) {
        if (!precondition.isValidFor(document)) {
            return previousMask;
        }
        ObjectValue data = document.data.clone();
        for (FieldPath path : mask.paths) {
            Value newValue = value.get(path);
            if (newValue == null) {
                data.delete(path);
            } else {
                data.set(newValue, path);
            }
        }
        document.convertToFoundDocument(document.version, withTransforms(document, data));
        document.documentState = 3;
        if (previousMask == null) {
            return null;
        }
        HashSet<FieldPath> changed = new HashSet<>(previousMask.paths);
        changed.addAll(mask.paths);
        for (FieldTransform transform : transforms) {
            changed.add(transform.path);
        }
        return new FieldMask(changed);
    }

    @Override
    public FieldMask getFieldMask() {
        return mask;
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && ((PatchMutation) obj).value.equals(value) && ((PatchMutation) obj).mask.equals(mask);
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + mask.hashCode();
    }

    @Override
    public String toString() {
        return "PatchMutation{key=" + key + ", value=" + value + ", mask=" + mask + "}";
    }
}
