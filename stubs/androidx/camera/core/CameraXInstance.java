// Stand-in for CameraX (renamed internal): the process-wide instance, its start-up future and
// shutdown future under INSTANCE_LOCK, and per instance the camera repository, the camera executor,
// the scheduler thread and its handler, and the start-up state initState (1 uninitialized,
// 2 initializing, 3 initialized, 4 shut down).
package androidx.camera.core;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import androidx.camera.core.impl.utils.Threads;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import camerainternal.Camera2CameraImpl;

import cameraconfig.LensFacingCameraFilter;

import androidx.core.util.Preconditions;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import com.google.common.util.concurrent.ListenableFuture;

import registry.CameraRepository;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

public final class CameraXInstance {
    public static final Object INSTANCE_LOCK = new Object();
    public static CameraXInstance instance;
    public static boolean targetInitialized;
    public static ListenableFuture initializeFuture = Futures.immediateFailedFuture(new IllegalStateException("CameraX is not initialized."));
    public static ListenableFuture shutdownFuture = Futures.immediateFuture(null);

    public final CameraRepository cameraRepository = new CameraRepository();
    public final Object initializeLock = new Object();
    public final Executor cameraExecutor;
    public final Handler schedulerHandler;
    public final HandlerThread schedulerThread;
    public int initState = 1;
    public ListenableFuture shutdownInternalFuture = Futures.immediateFuture(null);

    public CameraXInstance(Executor executor) {
        this.cameraExecutor = executor;
        this.schedulerThread = new HandlerThread("CameraX-scheduler", Process.THREAD_PRIORITY_BACKGROUND);
        schedulerThread.start();
        this.schedulerHandler = new Handler(schedulerThread.getLooper());
    }

    /** The instance once start-up has completed; a failed future when none was started. */
    public static ListenableFuture getInstanceLocked() {
        CameraXInstance cameraX = instance;
        if (cameraX == null) {
            return Futures.immediateFailedFuture(new IllegalStateException("Must call CameraX.initialize() first"));
        }
        return Futures.transformAsync(initializeFuture, new RoleWrapper(29, new CameraXShutdownTask(cameraX, 0)), CameraXExecutors.directExecutor());
    }

    /** Starts CameraX with config, at most once until shut down. */
    public static ListenableFuture initializeLocked(Context context, CameraXSettings config) {
        Preconditions.checkState(!targetInitialized, "Must call CameraX.shutdown() first.");
        targetInitialized = true;
        Executor executor = config.executor != null ? config.executor : new CameraThreadExecutor();
        CameraXInstance cameraX = new CameraXInstance(executor);
        instance = cameraX;
        initializeFuture = CallbackToFutureAdapter.getFuture(new CameraXInitializer(cameraX, context, config));
        return initializeFuture;
    }

    /** Shuts the instance down once its start-up has finished. */
    public static ListenableFuture shutdownLocked() {
        if (!targetInitialized) {
            return shutdownFuture;
        }
        targetInitialized = false;
        CameraXInstance cameraX = instance;
        instance = null;
        shutdownFuture = CallbackToFutureAdapter.getFuture(new CameraXShutdownTask(cameraX, 1));
        return shutdownFuture;
    }

    /**
     * Attaches the use cases to the first camera that every lens filter of selector keeps; the camera
     * opens while owner is started and the use cases leave it when owner is destroyed.
     */
    public static Camera2CameraImpl bindToLifecycle(LifecycleOwner owner, CameraLensSelector selector, CameraUseCase... useCases) {
        Threads.checkMainThread();
        CameraXInstance cameraX = instance;
        Preconditions.checkState(cameraX != null && cameraX.initState == 3, "Must call CameraX.initialize() first");
        Camera2CameraImpl camera = null;
        synchronized (cameraX.cameraRepository.lock) {
            for (Object candidate : cameraX.cameraRepository.cameras.values()) {
                boolean kept = true;
                // Every filter is cast to a lens-facing filter, and a camera is kept only when
                // each filter's lens facing matches it. CameraX selectors also accept other kinds
                // of camera filter.
                for (Object filter : selector.lensFilters) {
                    kept &= ((LensFacingCameraFilter) filter).lensFacing == ((Camera2CameraImpl) candidate).cameraInfo.lensFacing;
                }
                if (kept) {
                    camera = (Camera2CameraImpl) candidate;
                    break;
                }
            }
        }
        if (camera == null) {
            throw new IllegalArgumentException("Provided camera selector unable to resolve a camera for the given use case");
        }
        for (CameraUseCase useCase : useCases) {
            // This stub refuses a use case that is already bound to another camera. CameraX
            // instead checks whether the use case is bound to another lifecycle.
            Preconditions.checkState(useCase.camera == null || useCase.camera == camera,
                    "Use case " + useCase + " already bound to a different camera.");
        }
        List<CameraUseCase> bound = Arrays.asList(useCases);
        Camera2CameraImpl target = camera;
        target.attach(bound);
        // Each call adds its own observer to the owner, whereas CameraX keeps one lifecycle camera
        // per owner and camera and adds further use cases to it.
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
