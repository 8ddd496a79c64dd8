/*
 * Builds the futures behind CameraX shutdown. In mode 1, attachCompleter waits for
 * CameraXInstance.initializeFuture and then runs CameraXShutdownListener mode 0, which may start
 * this class again in mode 2. The default branch releases every camera in the repository under its
 * lock and shares one release future among callers. When that future completes,
 * CameraXShutdownListener mode 1 runs on the camera executor. apply ignores mode and maps its Void
 * input to cameraX.
 */
package androidx.camera.core;

import androidx.arch.core.util.Function;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collection;

/**
 * Mode 0 maps any input to its CameraX. Mode 1 queues shutdown after CameraXInstance.initializeFuture. Any other mode
 * releases every registered camera, then tears down the executor and thread.
 */
public final class CameraXShutdownTask
    implements Function, CallbackToFutureAdapter.Resolver {
    public final int mode;
    public final CameraXInstance cameraX;

    public CameraXShutdownTask(CameraXInstance cameraX, int mode) {
        this.mode = mode;
        this.cameraX = cameraX;
    }

    @Override
    public final Object apply(Object obj) {
        // The input is ignored; the result is always the bound instance cameraX.
        Void ignored = (Void) obj;
        return this.cameraX;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.mode) {
            case 1:
                synchronized (CameraXInstance.INSTANCE_LOCK) {
                    // With the direct executor, the listener runs on the thread that completes
                    // initializeFuture, or immediately if that future is already complete.
                    CameraXInstance.initializeFuture.addListener(new CameraXShutdownListener(cameraX, completer, 0), CameraXExecutors.directExecutor());
                    // The returned string only labels the completer.
                    return "CameraX shutdown";
                }
            default:
                registry.CameraRepository cameraRepository = cameraX.cameraRepository;
                ListenableFuture result;
                // Checking the map, creating releaseFuture and clearing the map all happen under
                // cameraRepository.lock, so two concurrent shutdowns never release the same camera
                // twice.
                synchronized (cameraRepository.lock) {
                    // With no cameras, an earlier release future is reused, or an already
                    // completed one.
                    if (cameraRepository.cameras.isEmpty()) {
                        // Example: a second shutdown after the first has cleared the map takes
                        // this branch, finds the first call's releaseFuture and waits on it.
                        result = cameraRepository.releaseFuture;
                        if (result == null) {
                            result = Futures.immediateFuture(null);
                        }
                    } else {
                        result = cameraRepository.releaseFuture;
                        if (result == null) {
                            // Created once and stored, so later calls share the same release
                            // future.
                            result = CallbackToFutureAdapter.getFuture(new impl.RepositoryDeinitResolver(0, cameraRepository));
                            cameraRepository.releaseFuture = result;
                        }
                        // Release every registered camera; each one is tracked until its release completes.
                        cameraRepository.releasingCameras.addAll(cameraRepository.cameras.values());
                        for (impl.CameraInternal camera : (Collection<impl.CameraInternal>) cameraRepository.cameras.values()) {
                            camerainternal.Camera2CameraImpl cameraImpl = (camerainternal.Camera2CameraImpl) camera;
                            cameraImpl.getClass();
                            // Each camera gets its own release future. CameraReleasedListener runs
                            // on the completing thread once that camera's release ends.
                            ListenableFuture releaseFuture = CallbackToFutureAdapter.getFuture(new internal.CameraReleaseResolver(cameraImpl, 1));
                            releaseFuture.addListener(new work.CameraReleasedListener(1, cameraRepository, camera), CameraXExecutors.directExecutor());
                        }
                        // The map is cleared after every release has been scheduled, so the next
                        // call sees an empty map.
                        cameraRepository.cameras.clear();
                    }
                }
                // When result completes, CameraXShutdownListener mode 1 runs on cameraX.cameraExecutor and stops
                // that executor and schedulerThread.
                result.addListener(new CameraXShutdownListener(cameraX, completer, 1), cameraX.cameraExecutor);
                // Like the mode 1 string, this only labels the completer.
                return "CameraX shutdownInternal";
        }
    }
}
