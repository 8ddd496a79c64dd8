// Stand-in for the renamed CameraX start-up step that runs on the camera executor: it makes the camera
// factory, sizes the executor from it, registers the cameras and marks CameraX initialized (initState = 3).
package androidx.camera.core;

import android.content.Context;
import android.util.Log;

import roles.RoleHolder;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class CameraXInitRunnable implements Runnable {
    public final CameraXInstance cameraX;
    public final Context context;
    public final CameraXSettings config;
    public final Executor executor;
    public final CallbackToFutureAdapter.Completer completer;

    public CameraXInitRunnable(CameraXInstance cameraX, Context context, CameraXSettings config, Executor executor, CallbackToFutureAdapter.Completer completer) {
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
            RoleHolder factory = new RoleHolder(context, cameraX.schedulerHandler, executor);
            if (executor instanceof CameraThreadExecutor) {
                ((CameraThreadExecutor) executor).init(factory);
            }
            cameraX.cameraRepository.init(factory);
        } catch (CameraIdListException | RuntimeException e) {
            Log.e("CameraX", "CameraX initialization failed", e);
            failure = e;
        }
        synchronized (cameraX.initializeLock) {
            cameraX.initState = 3;
        }
        if (failure == null) {
            completer.set(null);
        } else {
            completer.setException(failure);
        }
    }
}
