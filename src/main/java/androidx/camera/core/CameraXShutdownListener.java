/*
 * Performs one step of CameraX shutdown and reports the result to its completer. Mode 0 runs after
 * initialization has settled. It picks a future from the current state, starts CameraXShutdownTask
 * mode 2 at most once, and forwards that future's outcome. Mode 1 runs once camera release has
 * completed. It stops the camera executor's pool, quits schedulerThread and completes with null.
 */
package androidx.camera.core;

import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

/**
 * Mode 0 drives shutdown from the state in initState. Any other mode tears down the executor and thread
 * once release has finished.
 */
public final class CameraXShutdownListener implements Runnable {
    public final int mode;
    public final CameraXInstance cameraX;
    public final CallbackToFutureAdapter.Completer completer;

    public CameraXShutdownListener(CameraXInstance cameraX, CallbackToFutureAdapter.Completer completer, int mode) {
        this.mode = mode;
        this.cameraX = cameraX;
        this.completer = completer;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ListenableFuture future;
                // Reading the state, changing it and storing shutdownInternalFuture all happen
                // under initializeLock. Two concurrent shutdowns therefore cannot both start the
                // internal shutdown: the second sees the later state and reuses the stored future.
                synchronized (cameraX.initializeLock) {
                    int state = internal.Ordinals.ordinal(cameraX.initState);
                    if (state != 0) {
                        if (state == 1) {
                            // Ordinal 1: shutting down during initialization is rejected.
                            throw new IllegalStateException("CameraX could not be shutdown when it is initializing.");
                        }
                        if (state != 2) {
                            // Any later ordinal means shutdown has already started, so its stored
                            // future is reused.
                            future = cameraX.shutdownInternalFuture;
                        } else {
                            // Initialized: start the internal shutdown once and reuse its future.
                            cameraX.initState = 4;
                            // CameraXShutdownTask mode 2 releases the cameras. When the release is
                            // done, it schedules this class in mode 1 to finish the shutdown.
                            cameraX.shutdownInternalFuture = CallbackToFutureAdapter.getFuture(new CameraXShutdownTask(cameraX, 2));
                            future = cameraX.shutdownInternalFuture;
                        }
                    } else {
                        // Ordinal 0: never initialized, so the state is marked 4 and the future is
                        // already complete.
                        cameraX.initState = 4;
                        future = Futures.immediateFuture(null);
                    }
                }
                // Passes the chosen future's outcome to completer.
                Futures.propagate(future, completer);
                break;
            default:
                if (cameraX.schedulerThread != null) {
                    Executor executor = cameraX.cameraExecutor;
                    // Only a CameraThreadExecutor has a pool to stop here; any other executor is
                    // left running.
                    if (executor instanceof CameraThreadExecutor) {
                        CameraThreadExecutor cameraExecutor = (CameraThreadExecutor) executor;
                        // Uses the same lock as CameraThreadExecutor, so shutdown never races a pool
                        // swap or a submission.
                        synchronized (cameraExecutor.lock) {
                            if (!cameraExecutor.threadPool.isShutdown()) {
                                // This listener itself runs on that pool, and shutdown lets the
                                // running task finish, so completer.set below is still reached.
                                cameraExecutor.threadPool.shutdown();
                            }
                        }
                    }
                    cameraX.schedulerThread.quit();
                }
                // With an external scheduler handler there is no thread to quit, and shutdown still
                // completes.
                completer.set(null);
                break;
        }
    }
}
