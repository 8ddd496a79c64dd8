// Stand-in for Firestore's OverlayedDocument: a document as the local view shows it and the
// fields its overlay changed (null: the whole document).
package local;

import model.MutableDocument;
import mutation.FieldMask;

public final class OverlayedDocument {
    public final MutableDocument document;
    public final FieldMask mask;

    public OverlayedDocument(MutableDocument document, FieldMask mask) {
        this.document = document;
        this.mask = mask;
    }
}
