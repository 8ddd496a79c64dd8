package androidx.camera.core;

import com.google.android.gms.internal.measurement.d1_2;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;

/**
 * Mode 1 queues shutdown after n_2.p. Any other mode releases every registered camera, then tears
 * down the executor and thread.
 */
public final class i_2
    implements mapping.ResultMapper, concurrent.TaskCallback {
    public final int r;
    public final n_2 s;

    public i_2(n_2 cameraX, int mode) {
        this.r = mode;
        this.s = cameraX;
    }

    @Override
    public final Object apply(Object obj) {
        // The input is ignored; the result is always the bound instance s.
        Void ignored = (Void) obj;
        return this.s;
    }

    @Override
    public final Object attachCompleter(concurrent.TaskCompleter completer) {
        switch (this.r) {
            case 1:
                n_2 cameraX2 = this.s;
                synchronized (n_2.m) {
                    n_2.p.addListener(new k_2(cameraX2, completer, 0), d1_2.f());
                    // The returned string only labels the completer.
                    return "CameraX shutdown";
                }
            default:
                n_2 cameraX = this.s;
                registry.CameraRegistryEntry cameraRegistryEntry = cameraX.a;
                Object obj = cameraRegistryEntry.lock;
                listenable.ListenableResult result;
                synchronized (obj) {
                    // With no cameras, an earlier release future is reused, or an already
                    // completed one.
                    if (((LinkedHashMap) cameraRegistryEntry.cameras).isEmpty()) {
                        result = (listenable.ListenableResult) cameraRegistryEntry.releaseFuture;
                        if (result == null) {
                            result = futures.CompletedFutures.EMPTY;
                        }
                    } else {
                        result = (listenable.ListenableResult) cameraRegistryEntry.releaseFuture;
                        if (result == null) {
                            // Created once and stored, so later calls share the same release
                            // future.
                            result = adapters.FutureFactory.create(new impl.UseCaseConfigFactory(0, cameraRegistryEntry));
                            cameraRegistryEntry.releaseFuture = result;
                        }
                        // Release every registered camera; each one is tracked until its release completes.
                        ((HashSet) cameraRegistryEntry.releasingCameras).addAll(((LinkedHashMap) cameraRegistryEntry.cameras).values());
                        for (impl.CameraHandle camera : (Collection<impl.CameraHandle>) ((LinkedHashMap) cameraRegistryEntry.cameras).values()) {
                            camerainternal.CameraCaptureSession cameraImpl = (camerainternal.CameraCaptureSession) camera;
                            cameraImpl.getClass();
                            concurrent.TaskFuture taskFuture = adapters.FutureFactory.create(new internal.CameraCaptureFactory(cameraImpl, 1));
                            work.CameraCallback callback = new work.CameraCallback(1, cameraRegistryEntry, camera);
                            executors.DefaultExecutor executor = d1_2.f();
                            taskFuture.delegate.addListener(callback, executor);
                        }
                        ((LinkedHashMap) cameraRegistryEntry.cameras).clear();
                    }
                }
                // When result completes, k_2 mode 1 runs on cameraX.d and stops that executor and
                // f.
                result.addListener(new k_2(cameraX, completer, 1), cameraX.d);
                return "CameraX shutdownInternal";
        }
    }
}
