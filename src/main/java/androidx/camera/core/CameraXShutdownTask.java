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
                    CameraXInstance.initializeFuture.addListener(new CameraXShutdownListener(cameraX, completer, 0), CameraXExecutors.directExecutor());
                    // The returned string only labels the completer.
                    return "CameraX shutdown";
                }
            default:
                registry.CameraRegistryEntry cameraRegistryEntry = cameraX.cameraRepository;
                ListenableFuture result;
                synchronized (cameraRegistryEntry.lock) {
                    // With no cameras, an earlier release future is reused, or an already
                    // completed one.
                    if (cameraRegistryEntry.cameras.isEmpty()) {
                        result = cameraRegistryEntry.releaseFuture;
                        if (result == null) {
                            result = Futures.immediateFuture(null);
                        }
                    } else {
                        result = cameraRegistryEntry.releaseFuture;
                        if (result == null) {
                            // Created once and stored, so later calls share the same release
                            // future.
                            result = CallbackToFutureAdapter.getFuture(new impl.UseCaseConfigFactory(0, cameraRegistryEntry));
                            cameraRegistryEntry.releaseFuture = result;
                        }
                        // Release every registered camera; each one is tracked until its release completes.
                        cameraRegistryEntry.releasingCameras.addAll(cameraRegistryEntry.cameras.values());
                        for (impl.CameraHandle camera : (Collection<impl.CameraHandle>) cameraRegistryEntry.cameras.values()) {
                            camerainternal.CameraCaptureSession cameraImpl = (camerainternal.CameraCaptureSession) camera;
                            cameraImpl.getClass();
                            ListenableFuture releaseFuture = CallbackToFutureAdapter.getFuture(new internal.CameraCaptureFactory(cameraImpl, 1));
                            releaseFuture.addListener(new work.CameraCallback(1, cameraRegistryEntry, camera), CameraXExecutors.directExecutor());
                        }
                        cameraRegistryEntry.cameras.clear();
                    }
                }
                // When result completes, CameraXShutdownListener mode 1 runs on cameraX.cameraExecutor and stops
                // that executor and schedulerThread.
                result.addListener(new CameraXShutdownListener(cameraX, completer, 1), cameraX.cameraExecutor);
                return "CameraX shutdownInternal";
        }
    }
}
