package androidx.camera.core;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Executor backed by one ThreadPoolExecutor. The pool is replaced after shutdown, and r guards
 * every read or swap of s.
 */
public final class f_2 implements Executor {
    public static final e_2 t = new e_2(0);
    public final Object r = new Object();
    public ThreadPoolExecutor s;

    public f_2() {
        ThreadPoolExecutor threadPoolExecutor;
        threadPoolExecutor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), t);
        this.s = threadPoolExecutor;
    }

    public final void a(androidx.dynamicanimation.animation.b_2 provider) {
        provider.getClass();
        ThreadPoolExecutor threadPoolExecutor;
        synchronized (this.r) {
            if (this.s.isShutdown()) {
                // A shut-down pool cannot run tasks again, so a fresh one-thread pool takes its
                // place.
                ThreadPoolExecutor threadPoolExecutor2 = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), t);
                this.s = threadPoolExecutor2;
            }
            threadPoolExecutor = this.s;
        }
        int i = 0;
        try {
            i = provider.z().size();
        } catch (h e) {
            e.printStackTrace();
        }
        // One thread per reported entry, but never fewer than one.
        int poolSize = Math.max(1, i);
        // Maximum is set before core so that core never exceeds maximum while the pool grows.
        threadPoolExecutor.setMaximumPoolSize(poolSize);
        threadPoolExecutor.setCorePoolSize(poolSize);
    }

    @Override
    public final void execute(Runnable command) {
        command.getClass();
        synchronized (this.r) {
            this.s.execute(command);
        }
    }
}
