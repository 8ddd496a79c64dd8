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
 * initialize is allowed once per instance. attachCompleter chains it after n_2.q.
 */
public final class CameraXInitializer
    implements CallbackToFutureAdapter.Resolver, AsyncFunction {
    public final p_2 config;
    public final Context context;
    public final n_2 cameraX;

    public CameraXInitializer(n_2 cameraX, Context context, p_2 config) {
        this.cameraX = cameraX;
        this.context = context;
        this.config = config;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        Void ignored = (Void) obj;
        synchronized (cameraX.b) {
            // A second call finds k no longer 1 and throws IllegalStateException.
            Preconditions.checkState(cameraX.k == 1, "CameraX.initInternal() should only be called once per instance");
            // Set under cameraX.b before the work starts, so a concurrent call fails the check.
            cameraX.k = 2;
            return CallbackToFutureAdapter.getFuture(new RoleTask(cameraX, cameraX.d, context, config, 0));
        }
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        synchronized (n_2.m) {
            // Initialization starts only after n_2.q completes, and TripleHolder receives the outcome
            // together with the completer.
            FutureChain chain = FutureChain.from(n_2.q);
            CameraXInitializer nextStep = new CameraXInitializer(cameraX, context, config);
            chain.getClass();
            Futures.addCallback(Futures.transformAsync(chain, nextStep, CameraXExecutors.directExecutor()), new TripleHolder(14, completer, cameraX), CameraXExecutors.directExecutor());
            return "CameraX-initialize";
        }
    }
}
