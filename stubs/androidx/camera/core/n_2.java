// Stand-in for CameraX (renamed internal): the process-wide instance (o), its start-up future (p) and
// shutdown future (q) under lock m, and per instance the camera registry (a), the executor (d), the
// scheduler thread (f) and its handler (e), and the start-up state k (1 uninitialized,
// 2 initializing, 3 initialized, 4 shut down).
package androidx.camera.core;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.camera.core.impl.utils.Threads;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import camerainternal.CameraCaptureSession;

import cameraconfig.CaptureStateEntry;

import androidx.core.util.Preconditions;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import com.google.common.util.concurrent.ListenableFuture;

import registry.CameraRegistryEntry;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

public final class n_2 {
    public static final Object m = new Object();
    public static n_2 o;
    public static boolean n;
    public static ListenableFuture p = Futures.immediateFailedFuture(new IllegalStateException("CameraX is not initialized."));
    public static ListenableFuture q = Futures.immediateFuture(null);

    public final CameraRegistryEntry a = new CameraRegistryEntry();
    public final Object b = new Object();
    public final Executor d;
    public final Handler e;
    public final HandlerThread f;
    public int k = 1;
    public ListenableFuture l = Futures.immediateFuture(null);

    public n_2(Executor executor) {
        this.d = executor;
        this.f = new HandlerThread("CameraX-scheduler", 10);
        f.start();
        this.e = new Handler(f.getLooper());
    }

    /** The instance once start-up has completed; a failed future when none was started. */
    public static ListenableFuture g() {
        n_2 cameraX = o;
        if (cameraX == null) {
            return Futures.immediateFailedFuture(new IllegalStateException("Must call CameraX.initialize() first"));
        }
        return Futures.transformAsync(p, new RoleWrapper(29, new CameraXShutdownTask(cameraX, 0)), CameraXExecutors.directExecutor());
    }

    /** Starts CameraX with config, at most once until shut down. */
    public static ListenableFuture i(Context context, p_2 config) {
        Preconditions.checkState(!n, "Must call CameraX.shutdown() first.");
        n = true;
        Executor executor = config.executor != null ? config.executor : new CameraThreadExecutor();
        n_2 cameraX = new n_2(executor);
        o = cameraX;
        p = CallbackToFutureAdapter.getFuture(new CameraXInitializer(cameraX, context, config));
        return p;
    }

    /** Shuts the instance down once its start-up has finished. */
    public static ListenableFuture j() {
        if (!n) {
            return q;
        }
        n = false;
        n_2 cameraX = o;
        o = null;
        q = CallbackToFutureAdapter.getFuture(new CameraXShutdownTask(cameraX, 1));
        return q;
    }

    /**
     * Attaches the use cases to the first camera that every lens filter of selector keeps; the camera
     * opens while owner is started and the use cases leave it when owner is destroyed.
     */
    public static CameraCaptureSession a(LifecycleOwner owner, CameraLensSelector selector, e0_2... useCases) {
        Threads.checkMainThread();
        n_2 cameraX = o;
        Preconditions.checkState(cameraX != null && cameraX.k == 3, "Must call CameraX.initialize() first");
        CameraCaptureSession camera = null;
        synchronized (cameraX.a.lock) {
            for (Object candidate : cameraX.a.cameras.values()) {
                boolean kept = true;
                for (Object filter : selector.lensFilters) {
                    kept &= ((CaptureStateEntry) filter).lensFacing == ((CameraCaptureSession) candidate).cameraInfo.lensFacing;
                }
                if (kept) {
                    camera = (CameraCaptureSession) candidate;
                    break;
                }
            }
        }
        if (camera == null) {
            throw new IllegalArgumentException("Provided camera selector unable to resolve a camera for the given use case");
        }
        for (e0_2 useCase : useCases) {
            Preconditions.checkState(useCase.c == null || useCase.c == camera,
                    "Use case " + useCase + " already bound to a different camera.");
        }
        List<e0_2> bound = Arrays.asList(useCases);
        CameraCaptureSession target = camera;
        target.attach(bound);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_START) {
                target.open();
            } else if (event == Lifecycle.Event.ON_STOP) {
                target.close();
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                target.detach(bound);
            }
        });
        return camera;
    }
}
