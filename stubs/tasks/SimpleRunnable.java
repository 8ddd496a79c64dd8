// Stand-in for a renamed library runnable that serves several callers; kind 0 tells a session
// config's error listener that the session's surface must be reset.
package tasks;

import sessionconfig.ErrorListener;
import sessionconfig.SessionConfigHolder;

public final class SimpleRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public SimpleRunnable(ErrorListener listener, SessionConfigHolder config) {
        this.kind = 0;
        this.first = listener;
        this.second = config;
    }

    /** Kind 20 (RoleWrapper.buildOverlays): rebuilds the overlays of the local store kept by owner's persistence. */
    public SimpleRunnable(int kind, androidx.camera.core.RoleWrapper owner) {
        this.kind = kind;
        this.first = owner;
        this.second = null;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((ErrorListener) first).onError((SessionConfigHolder) second, ErrorListener.SURFACE_NEEDS_RESET);
                break;
            case 20:
                buildOverlays(((local.MemoryPersistence) ((androidx.camera.core.RoleWrapper) first).value).store);
                break;
        }
    }

    /**
     * Recomputes every overlay from the remote documents and the queued batches in batch order, as
     * local writes make them; each overlay is saved under the last batch that changed its document.
     */
    private static void buildOverlays(local.LocalStore store) {
        java.util.List<mutation.MutationBatch> batches = store.batchQueue.all();
        java.util.HashSet<model.DocumentKey> keys = new java.util.HashSet<>();
        for (mutation.MutationBatch batch : batches) {
            keys.addAll(batch.getKeys());
        }
        java.util.HashMap<model.DocumentKey, model.MutableDocument> documents = store.documentCache.getAll(keys);
        java.util.HashMap<model.DocumentKey, mutation.FieldMask> masks = new java.util.HashMap<>();
        java.util.HashMap<model.DocumentKey, Integer> lastBatchIds = new java.util.HashMap<>();
        java.util.HashSet<model.DocumentKey> missing = new java.util.HashSet<>();
        for (model.DocumentKey key : keys) {
            masks.put(key, mutation.FieldMask.EMPTY);
            if (documents.get(key).documentType == 1) {
                missing.add(key);
            }
        }
        for (mutation.MutationBatch batch : batches) {
            for (model.DocumentKey key : batch.getKeys()) {
                masks.put(key, batch.applyTo(documents.get(key), masks.get(key)));
                lastBatchIds.put(key, batch.batchId);
            }
        }
        store.overlays.overlays.clear();
        for (model.DocumentKey key : keys) {
            // A document with no remote version is overlaid whole (null mask).
            mutation.Mutation overlay = mutation.Mutation.overlayFor(documents.get(key), missing.contains(key) ? null : masks.get(key));
            if (overlay != null) {
                store.overlays.saveOverlays(lastBatchIds.get(key), java.util.Collections.singletonMap(key, overlay));
            }
        }
    }
}
