/*
 * Holds three values in fixed slots and serves several users through its constructors. The view
 * constructor fills all three slots. The Deferred constructor fills only first. The kind
 * constructor leaves first null and uses second and third as the completer and CameraX of a
 * CameraX start-up. Only that last form makes the FutureCallback methods meaningful: they settle
 * the completer with the start-up's outcome.
 */
package app.model;

import android.view.View;

import androidx.camera.core.impl.utils.futures.FutureCallback;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Three values in the order a caller passes them. For the start screen: the root, the start button
 * (second) and the link text (third).
 */
public final class TripleHolder implements FutureCallback {

    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The slots keep the order the views are passed in, so callers read the button from second and
     * the link from third.
     */
    public TripleHolder(View root, View startButton, View linkText) {
        this.first = root;
        this.second = startButton;
        this.third = linkText;
    }

    /**
     * The Realtime Database's app-check token provider: first keeps the deferred app-check
     * component.
     */
    public TripleHolder(com.google.firebase.inject.Deferred checkDependency) {
        this.first = checkDependency;
        this.second = null;
        this.third = null;
    }

    /**
     * Kind 14: the outcome of CameraX start-up for the completer in second, about the CameraX in
     * third.
     */
    public int kind;

    /**
     * For kind 14, second must be a CallbackToFutureAdapter.Completer, because both callbacks cast
     * it without checking.
     */
    public TripleHolder(int kind, Object completer, Object cameraX) {
        this.kind = kind;
        this.first = null;
        this.second = completer;
        this.third = cameraX;
    }

    /** Kind 14: start-up succeeded. */
    @Override
    public void onSuccess(Object result) {
        ((CallbackToFutureAdapter.Completer) second).set(null);
    }

    /** Kind 14: start-up failed; the CameraX, if still the current one, is shut down. */
    @Override
    public void onFailure(Throwable t) {
        // The warning is logged before any cleanup, so the cause is recorded even if shutdown
        // itself fails.
        android.util.Log.w("CameraX", "CameraX initialize() failed", t);
        // The check and the shutdown run under CameraX's instance lock, so no other start-up can
        // replace the instance between them.
        synchronized (androidx.camera.core.CameraXInstance.INSTANCE_LOCK) {
            // A failed start-up shuts CameraX down only while its own instance is still the
            // current one. A newer instance is left running.
            if (androidx.camera.core.CameraXInstance.instance == this.third) {
                androidx.camera.core.CameraXInstance.shutdownLocked();
            }
        }
        ((CallbackToFutureAdapter.Completer) second).setException(t);
    }
}
