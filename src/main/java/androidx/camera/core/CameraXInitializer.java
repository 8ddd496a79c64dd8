/*
 * Starts CameraX initialization once any earlier shutdown has finished. attachCompleter chains a
 * new CameraXInitializer, acting as the AsyncFunction, after the shutdown future. A TripleHolder
 * receives the outcome together with the completer. apply then moves initState from 1 to 2 and
 * returns a future whose work, RoleTask mode 0, runs on cameraX.cameraExecutor.
 */
package androidx.camera.core;

import android.content.Context;

import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.FutureChain;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Preconditions;

import app.model.TripleHolder;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * initialize is allowed once per instance. attachCompleter chains it after CameraXInstance.shutdownFuture.
 */
public final class CameraXInitializer
    implements CallbackToFutureAdapter.Resolver, AsyncFunction {
    public final CameraXSettings config;
    public final Context context;
    public final CameraXInstance cameraX;

    public CameraXInitializer(CameraXInstance cameraX, Context context, CameraXSettings config) {
        this.cameraX = cameraX;
        this.context = context;
        this.config = config;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        Void ignored = (Void) obj;
        synchronized (cameraX.initializeLock) {
            // A second call finds initState no longer 1 and throws IllegalStateException.
            Preconditions.checkState(cameraX.initState == 1, "CameraX.initInternal() should only be called once per instance");
            // Set under cameraX.initializeLock before the work starts, so a concurrent call fails the check.
            cameraX.initState = 2;
            // RoleTask mode 0 reads owner as the CameraXInstance, first as the executor, second as
            // the context and third as the settings, so this argument order must be kept.
            return CallbackToFutureAdapter.getFuture(new RoleTask(cameraX, cameraX.cameraExecutor, context, config, 0));
        }
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        synchronized (CameraXInstance.INSTANCE_LOCK) {
            // Initialization starts only after CameraXInstance.shutdownFuture completes, and TripleHolder receives the outcome
            // together with the completer.
            FutureChain chain = FutureChain.from(CameraXInstance.shutdownFuture);
            CameraXInitializer nextStep = new CameraXInitializer(cameraX, context, config);
            chain.getClass();
            // Both the transform and the callback use the direct executor. They run on whichever
            // thread completes the shutdown future, or at once if it is already done.
            Futures.addCallback(Futures.transformAsync(chain, nextStep, CameraXExecutors.directExecutor()), new TripleHolder(14, completer, cameraX), CameraXExecutors.directExecutor());
            return "CameraX-initialize";
        }
    }
}
