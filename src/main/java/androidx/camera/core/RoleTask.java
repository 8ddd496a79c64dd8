/*
 * Holds an owner and three untyped values whose meaning depends on the entry point called.
 * deliverSignal fulfills a TaskCompletionSource for the first signal and queues a DeferredCall for
 * each later one. attachCompleter either starts CameraX initialization on an executor or opens a
 * capture session. get writes a batch of local mutations: it loads the documents and their views,
 * computes base values for field transforms, adds the batch, applies it to each view and saves the
 * overlays. Every field is cast on use, so calling an entry point the instance was not built for
 * throws ClassCastException.
 */
package androidx.camera.core;

import values.Value;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.model.PartsHolder;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.util.Assert;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * mode selects the attachCompleter branch. deliverSignal() and get() read owner, first, second and
 * third with their own meanings.
 */
public final class RoleTask
    implements CallbackToFutureAdapter.Resolver, work.Supplier {
    /**
     * Mode 0 starts CameraX init; any other value opens a capture session.
     */
    public final int mode;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object third;

    public RoleTask(Object owner, Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public void deliverSignal() {
        PartsHolder source = (PartsHolder) this.owner;
        // A null owner throws NullPointerException here, before the flag can change.
        source.getClass();
        // Only the first caller flips the flag and fulfills the task in second. Every later call
        // queues a deferred call on third instead.
        if (((AtomicBoolean) first).compareAndSet(false, true)) {
            TaskCompletionSource taskSource = (TaskCompletionSource) second;
            // The flag and the task are separate, so this check also catches a task that other
            // code completed while the flag was still false.
            Assert.hardAssert(!taskSource.getTask().isComplete(), "Already fulfilled first user task");
            taskSource.setResult(signals.Signal.INSTANCE);
        } else {
            ((work.TaskQueue) third).enqueue(new deferred.DeferredCall(source));
        }
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer taskCompleter) throws CameraAccessException {
        switch (mode) {
            case 0: {
                // For mode 0, owner is the CameraXInstance, first the Executor, second the Context
                // and third the CameraXSettings.
                CameraXInstance cameraX = (CameraXInstance) this.owner;
                cameraX.getClass();
                Context context = (Context) second;
                CameraXSettings config = (CameraXSettings) this.third;
                Executor executor = (Executor) first;
                // CameraXInitRunnable runs on this executor and is given the completer to finish.
                executor.execute(new CameraXInitRunnable(cameraX, context, config, executor, taskCompleter));
                return "CameraX initInternal";
            }
            default: {
                // For other modes, owner is the CaptureSession, first the output list, second the
                // session config and third the CameraDevice.
                camerainternal.CaptureSession session = (camerainternal.CaptureSession) this.owner;
                List outputs = (List) first;
                sessionconfig.SessionConfigHolder sessionConfig = (sessionconfig.SessionConfigHolder) second;
                CameraDevice device = (CameraDevice) this.third;
                // Opened while holding session.lock, so it cannot interleave with other code that
                // holds that lock.
                synchronized (session.lock) {
                    session.open(taskCompleter, outputs, sessionConfig, device);
                    return "openCaptureSession[session=" + session + "]";
                }
            }
        }
    }

    @Override
    public final Object get() {
        local.LocalStore store = (local.LocalStore) this.owner;
        // For get, owner is the LocalStore, first the set of keys being written, second the
        // mutation list and third the write time.
        HashMap documents = store.documentCache.getAll((Set) first);
        HashSet matchedKeys = new HashSet();
        for (Map.Entry entry : (Set<Map.Entry>) documents.entrySet()) {
            // Records which documents are in state 1 before the batch is applied.
            if (internal.Ordinals.matches(((model.MutableDocument) entry.getValue()).documentType, 1)) {
                matchedKeys.add((model.DocumentKey) entry.getKey());
            }
        }
        local.LocalDocumentsView localDocuments = store.localDocuments;
        localDocuments.getClass();
        HashMap overlays = new HashMap();
        // Overlays are loaded for exactly the fetched keys. buildViews then combines them with the
        // cached documents into the views used below.
        localDocuments.loadOverlays(overlays, documents.keySet());
        HashMap views = localDocuments.buildViews(documents, overlays, new HashSet());
        ArrayList baseMutations = new ArrayList();
        List mutations = (List) second;
        // Collect the base values of all field transforms so they can be stored alongside the batch.
        for (mutation.Mutation item : (List<mutation.Mutation>) mutations) {
            // views must hold every mutation key; a missing key makes this dereference fail.
            model.MutableDocument document = ((local.OverlayedDocument) views.get(item.key)).document;
            model.ObjectValue baseObject = null;
            for (mutation.FieldTransform transform : (List<mutation.FieldTransform>) item.transforms) {
                model.FieldPath path = transform.path;
                Value current = document.data.get(path);
                // computeBase receives the field's current value from the view. A null result
                // means the field needs no base value, so it is skipped.
                Value base = transform.operation.computeBase(current);
                if (base != null) {
                    // Created lazily, so a mutation with no base values adds no patch.
                    if (baseObject == null) {
                        baseObject = new model.ObjectValue();
                    }
                    baseObject.set(base, transform.path);
                }
            }
            if (baseObject != null) {
                // The mask lists only the fields that received a base value.
                mutation.FieldMask mask = model.ObjectValue.maskOf(baseObject.build().getFields());
                mutation.Precondition precondition = new mutation.Precondition(null, Boolean.TRUE);
                baseMutations.add(new mutation.PatchMutation(item.key, baseObject, mask, precondition));
            }
        }
        // Base patches are stored with the batch in the same call as the user mutations.
        mutation.MutationBatch batch = store.batchQueue.addBatch((com.google.firebase.Timestamp) third, baseMutations, mutations);
        // Overlays are built only for keys in batch.getKeys(); a key that was loaded but is
        // outside the batch gets no overlay.
        HashMap overlayMutations = new HashMap();
        for (model.DocumentKey key : batch.getKeys()) {
            model.MutableDocument document = ((local.OverlayedDocument) views.get(key)).document;
            // applyTo changes the view's document in place, starting from the mask already held in
            // the view, and returns the resulting mask.
            mutation.FieldMask mask = batch.applyTo(document, ((local.OverlayedDocument) views.get(key)).mask);
            // Keys matched before the batch get a null mask for their overlay.
            if (matchedKeys.contains(key)) {
                mask = null;
            }
            // A null overlay leaves the key out of overlayMutations.
            mutation.Mutation overlay = mutation.Mutation.overlayFor(document, mask);
            if (overlay != null) {
                overlayMutations.put(key, overlay);
            }
            // Checked after applyTo, so this uses the document's state after the batch.
            if (internal.Ordinals.matches(document.documentType, 1)) {
                // Example: a key whose document ends the batch in state 1 is returned in the views
                // with version NONE.
                document.setVersion(model.SnapshotVersion.NONE);
            }
        }
        int batchId = batch.batchId;
        // Overlays are stored under the new batch id, the same id returned with the views.
        store.overlays.saveOverlays(batchId, overlayMutations);
        return local.LocalDocumentsResult.of(batchId, views);
    }
}
