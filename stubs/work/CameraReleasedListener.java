// Stand-in for a renamed CameraX runnable of the camera registry; kind 1 runs when camera is
// released: the release future completes once no camera is left releasing.
package work;

import registry.CameraRepository;

public final class CameraReleasedListener implements Runnable {
    public final int kind;
    public final CameraRepository registry;
    public final Object camera;

    public CameraReleasedListener(int kind, CameraRepository registry, Object camera) {
        this.kind = kind;
        this.registry = registry;
        this.camera = camera;
    }

    @Override
    public void run() {
        synchronized (registry.lock) {
            registry.releasingCameras.remove(camera);
            if (registry.releasingCameras.isEmpty()) {
                // CameraX's CameraRepository checks that the completer is non-null before setting
                // it; this stub sets it without that check.
                registry.releaseCompleter.set(null);
                registry.releaseCompleter = null;
                registry.releaseFuture = null;
            }
        }
    }
}
