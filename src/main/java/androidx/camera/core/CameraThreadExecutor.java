/*
 * Runs submitted tasks on a ThreadPoolExecutor sized to the number of cameras. The pool starts
 * with a single thread. init replaces a shut-down pool under lock and then resizes it. execute
 * submits under the same lock, so it never sees a pool halfway through being replaced.
 */
package androidx.camera.core;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Executor backed by one ThreadPoolExecutor. The pool is replaced after shutdown, and lock guards
 * every read or swap of threadPool.
 */
public final class CameraThreadExecutor implements Executor {
    /**
     * Every pool this class creates uses this factory, including the replacement pools made in
     * init.
     */
    public static final CameraThreadFactory THREAD_FACTORY = new CameraThreadFactory(0);
    public final Object lock = new Object();
    public ThreadPoolExecutor threadPool;

    public CameraThreadExecutor() {
        // Core and maximum size are both 1 and the queue is unbounded, so tasks run one at a time
        // in submission order until init resizes the pool.
        this.threadPool = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), THREAD_FACTORY);
    }

    public final void init(roles.RoleHolder cameraFactory) {
        cameraFactory.getClass();
        ThreadPoolExecutor pool;
        synchronized (this.lock) {
            if (this.threadPool.isShutdown()) {
                // A shut-down pool cannot run tasks again, so a fresh one-thread pool takes its
                // place.
                this.threadPool = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), THREAD_FACTORY);
            }
            // The pool is captured here and resized after the lock is released, so the camera id
            // lookup below never blocks execute.
            pool = this.threadPool;
        }
        int cameraCount = 0;
        try {
            cameraCount = cameraFactory.getAvailableCameraIds().size();
        } catch (CameraIdListException e) {
            e.printStackTrace();
        }
        // One thread per reported camera, but never fewer than one.
        int poolSize = Math.max(1, cameraCount);
        // Maximum is set before core so that core never exceeds maximum while the pool grows.
        pool.setMaximumPoolSize(poolSize);
        pool.setCorePoolSize(poolSize);
    }

    @Override
    public final void execute(Runnable command) {
        command.getClass();
        synchronized (this.lock) {
            this.threadPool.execute(command);
        }
    }
}
