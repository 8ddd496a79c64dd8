// Stand-in for a renamed CameraX runnable over two values; kind 9 hands a preview surface request
// (second) to its surface provider (first).
package tasks;

import app.model.PartsHolder;
import androidx.camera.view.PreviewSurfaceProvider;

public final class PairRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        ((PreviewSurfaceProvider) first).onSurfaceRequested((PartsHolder) second);
    }
}
