// Stand-in for Firestore's LocalDocumentsView: remote documents with their overlays applied.
package local;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import roles.RoleHolder;
import model.MutableDocument;
import mutation.FieldMask;
import mutation.Mutation;
import com.google.firebase.Timestamp;

public final class LocalDocumentsView {
    private final RoleHolder overlayCache;

    public LocalDocumentsView(RoleHolder overlayCache) {
        this.overlayCache = overlayCache;
    }

    /** Puts the saved overlay of each key that has one into result. */
    public void loadOverlays(HashMap result, Set keys) {
        for (Object key : keys) {
            Object[] overlay = overlayCache.overlays.get(key);
            if (overlay != null) {
                result.put(key, overlay[1]);
            }
        }
    }

    /**
     * Applies each document's overlay to it; the view keeps the fields the overlay changed (empty
     * without an overlay). Keys in unchanged keep the remote document as it is.
     */
    public HashMap buildViews(HashMap documents, HashMap overlays, HashSet unchanged) {
        HashMap<Object, OverlayedDocument> views = new HashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) documents).entrySet()) {
            MutableDocument document = (MutableDocument) entry.getValue();
            Mutation overlay = (Mutation) overlays.get(entry.getKey());
            FieldMask mask = FieldMask.EMPTY;
            // Keys in unchanged just keep the remote document here, while Firestore instead
            // recalculates and saves overlays for such keys whose overlay is missing or a patch.
            if (overlay != null && !unchanged.contains(entry.getKey())) {
                mask = overlay.getFieldMask();
                overlay.applyToLocalView(document, mask, Timestamp.now());
            }
            views.put(entry.getKey(), new OverlayedDocument(document, mask));
        }
        return views;
    }
}
