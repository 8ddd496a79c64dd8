// Stand-in for CameraXConfig (renamed internal): the executor cameras run on; null lets CameraX make
// its own pool (CameraThreadExecutor).
package androidx.camera.core;

import java.util.concurrent.Executor;

public final class p_2 {
    public final Executor executor;

    public p_2(Executor executor) {
        this.executor = executor;
    }
}
