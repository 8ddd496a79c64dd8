// Stand-in for CameraX's renamed camera-executor thread factory: numbered "CameraX-core_camera_N" threads.
package androidx.camera.core;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class CameraThreadFactory implements ThreadFactory {
    public final int kind;
    private final AtomicInteger count = new AtomicInteger(0);

    public CameraThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread thread = new Thread(r);
        thread.setName("CameraX-core_camera_" + count.getAndIncrement());
        return thread;
    }
}
