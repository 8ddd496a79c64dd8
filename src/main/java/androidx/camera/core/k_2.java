package androidx.camera.core;

import com.google.android.gms.internal.measurement.d1_2;

import java.util.concurrent.Executor;

/**
 * Mode 0 drives shutdown from the state in k. Any other mode tears down the executor and thread
 * once release has finished.
 */
public final class k_2 implements Runnable {
    public final int r_3;
    public final n_2 s;
    public final concurrent.TaskCompleter t;

    public k_2(n_2 cameraX, concurrent.TaskCompleter completer, int mode) {
        r_3 = mode;
        this.s = cameraX;
        this.t = completer;
    }

    @Override
    public final void run() {
        switch (r_3) {
            case 0:
                n_2 cameraX = this.s;
                concurrent.TaskCompleter completer = this.t;
                listenable.ListenableResult future;
                synchronized (cameraX.b) {
                    int id = internal.Ordinals.ordinal(cameraX.k);
                    if (id != 0) {
                        if (id == 1) {
                            // Ordinal 1: shutting down during initialization is rejected.
                            throw new IllegalStateException("CameraX could not be shutdown when it is initializing.");
                        }
                        if (id != 2) {
                            // Any later ordinal means shutdown has already started, so its stored
                            // future is reused.
                            future = cameraX.l;
                        } else {
                            // Initialized: start the internal shutdown once and reuse its future.
                            cameraX.k = 4;
                            i_2 task = new i_2(cameraX, 2);
                            cameraX.l = adapters.FutureFactory.create(task);
                            future = cameraX.l;
                        }
                    } else {
                        // Ordinal 0: never initialized, so the state is marked 4 and the future is
                        // already complete.
                        cameraX.k = 4;
                        future = futures.CompletedFutures.EMPTY;
                    }
                }
                // Passes the chosen future's outcome to completer.
                futures.FutureChain.propagate(true, future, completer, d1_2.f());
                break;
            default:
                n_2 cameraX2 = this.s;
                concurrent.TaskCompleter completer2 = this.t;
                if (cameraX2.f != null) {
                    Executor executor = cameraX2.d;
                    if (executor instanceof CameraThreadExecutor) {
                        CameraThreadExecutor cameraExecutor = (CameraThreadExecutor) executor;
                        // Uses the same lock as CameraThreadExecutor, so shutdown never races a pool swap or a
                        // submission.
                        synchronized (cameraExecutor.lock) {
                            if (!cameraExecutor.threadPool.isShutdown()) {
                                cameraExecutor.threadPool.shutdown();
                            }
                        }
                    }
                    cameraX2.f.quit();
                }
                // With an external scheduler handler there is no thread to quit, and shutdown still
                // completes.
                completer2.set(null);
                break;
        }
    }
}
