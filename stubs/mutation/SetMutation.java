// Stand-in for Firestore's SetMutation: replaces the whole document with value.
package mutation;

import java.util.List;

import model.DocumentKey;
import model.MutableDocument;
import model.ObjectValue;
import com.google.firebase.Timestamp;

public final class SetMutation extends Mutation {
    public final ObjectValue value;

    public SetMutation(DocumentKey key, ObjectValue value, Precondition precondition, List transforms) {
        super(key, precondition, transforms);
        this.value = value;
    }

    @Override
    public FieldMask applyToLocalView(MutableDocument document, FieldMask previousMask, Timestamp localWriteTime) {
        // localWriteTime goes unused here; Firestore feeds it to server-timestamp transforms and
        // first checks that the document's key matches.
        if (!precondition.isValidFor(document)) {
            return previousMask;
        }
        document.convertToFoundDocument(document.version, withTransforms(document, value.clone()));
        document.documentState = 3;
        return null;
    }

    @Override
    public FieldMask getFieldMask() {
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && ((SetMutation) obj).value.equals(value);
    }

    @Override
    public int hashCode() {
        return super.hashCode() * 31 + value.hashCode();
    }

    @Override
    public String toString() {
        return "SetMutation{key=" + key + ", value=" + value + ", transforms=" + transforms.size() + "}";
    }
}
