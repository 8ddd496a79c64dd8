package com.google.android.gms.internal.ads;

import android.view.View;

/**
 * Views of the start screen: the root, the start button (s) and the link text (t).
 */
public final class ci implements futures.ResultCallback {

    public final Object r;
    public final Object s;
    public final Object t;

    public ci(View root, View startButton, View linkText) {
        this.r = root;
        this.s = startButton;
        this.t = linkText;
    }

    /** The Realtime Database's app-check token provider: r keeps the deferred app-check component. */
    public ci(app.inject.Dependency checkDependency) {
        this.r = checkDependency;
        this.s = null;
        this.t = null;
    }

    /** Kind 14: the outcome of CameraX start-up for the completer in s, about the CameraX in t. */
    public int kind;

    public ci(int kind, Object completer, Object cameraX) {
        this.kind = kind;
        this.r = null;
        this.s = completer;
        this.t = cameraX;
    }

    /** Kind 14: start-up succeeded. */
    @Override
    public void deliver(Object result) {
        ((concurrent.TaskCompleter) s).set(null);
    }

    /** Kind 14: start-up failed; the CameraX, if still the current one, is shut down. */
    @Override
    public void onError(Throwable t) {
        android.util.Log.w("CameraX", "CameraX initialize() failed", t);
        synchronized (androidx.camera.core.n_2.m) {
            if (androidx.camera.core.n_2.o == this.t) {
                androidx.camera.core.n_2.j();
            }
        }
        ((concurrent.TaskCompleter) s).setException(t);
    }
}
