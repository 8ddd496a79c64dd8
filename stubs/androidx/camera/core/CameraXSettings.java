// Stand-in for CameraXConfig (renamed internal): the executor cameras run on; null lets CameraX make
// its own pool (CameraThreadExecutor).
package androidx.camera.core;

import java.util.concurrent.Executor;

public final class CameraXSettings {
    public final Executor executor;

    public CameraXSettings(Executor executor) {
        this.executor = executor;
    }
}
