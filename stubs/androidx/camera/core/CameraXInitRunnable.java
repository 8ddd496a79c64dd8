// Stand-in for the renamed CameraX start-up step that runs on the camera executor: it makes the camera
// factory, sizes the executor from it, registers the cameras and marks CameraX initialized (k = 3).
package androidx.camera.core;

import android.content.Context;
import android.util.Log;

import roles.RoleHolder;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class CameraXInitRunnable implements Runnable {
    public final n_2 cameraX;
    public final Context context;
    public final p_2 config;
    public final Executor executor;
    public final CallbackToFutureAdapter.Completer completer;

    public CameraXInitRunnable(n_2 cameraX, Context context, p_2 config, Executor executor, CallbackToFutureAdapter.Completer completer) {
        this.cameraX = cameraX;
        this.context = context;
        this.config = config;
        this.executor = executor;
        this.completer = completer;
    }

    @Override
    public void run() {
        Throwable failure = null;
        try {
            RoleHolder factory = new RoleHolder(context, cameraX.e, executor);
            if (executor instanceof CameraThreadExecutor) {
                ((CameraThreadExecutor) executor).init(factory);
            }
            cameraX.a.init(factory);
        } catch (CameraIdListException | RuntimeException e) {
            Log.e("CameraX", "CameraX initialization failed", e);
            failure = e;
        }
        synchronized (cameraX.b) {
            cameraX.k = 3;
        }
        if (failure == null) {
            completer.set(null);
        } else {
            completer.setException(failure);
        }
    }
}
