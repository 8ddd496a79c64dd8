package androidx.camera.core;

import android.content.Context;

import com.google.android.gms.internal.ads.ci;
import com.google.android.gms.internal.measurement.d1_2;

import java.util.concurrent.Executor;

/**
 * initialize is allowed once per instance. attachCompleter chains it after n_2.q.
 */
public final class j_2
    implements concurrent.TaskCallback, futures.InitializerCallback {
    public final p_2 t;
    public final Context s;
    public final n_2 r;

    public j_2(n_2 cameraX, Context context, p_2 initParams) {
        this.r = cameraX;
        this.s = context;
        this.t = initParams;
    }

    @Override
    public final listenable.ListenableResult apply(Object obj) {
        n_2 cameraX = this.r;
        Context context = this.s;
        p_2 initParams = this.t;
        Void ignored = (Void) obj;
        synchronized (cameraX.b) {
            // A second call finds k no longer 1 and throws IllegalStateException.
            checks.Preconditions.checkState("CameraX.initInternal() should only be called once per instance", cameraX.k == 1);
            // Set under cameraX.b before the work starts, so a concurrent call fails the check.
            cameraX.k = 2;
            Executor executor = cameraX.d;
            return adapters.FutureFactory.create(new l_2(cameraX, executor, context, initParams, 0));
        }
    }

    @Override
    public final Object attachCompleter(concurrent.TaskCompleter completer) {
        n_2 cameraX = this.r;
        Context context = this.s;
        p_2 initParams = this.t;
        synchronized (n_2.m) {
            // Initialization starts only after n_2.q completes, and ci receives the outcome
            // together with the completer.
            futures.CameraRegistry chain = futures.CameraRegistry.from(n_2.q);
            j_2 nextStep = new j_2(cameraX, context, initParams);
            executors.DefaultExecutor executor = d1_2.f();
            chain.getClass();
            futures.FutureChain.addCallback(futures.FutureChain.transformAsync(chain, nextStep, executor), new ci(14, completer, cameraX), d1_2.f());
            return "CameraX-initialize";
        }
    }
}
