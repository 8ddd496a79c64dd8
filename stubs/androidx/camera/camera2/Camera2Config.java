// Stand-in for camera-camera2's Camera2Config (not on the class path): its default provider gives the
// CameraX config for the stand-in camera device, with CameraX's own executor.
package androidx.camera.camera2;

import androidx.camera.core.CameraXSettings;

public final class Camera2Config {
    private Camera2Config() {
    }

    public static final class DefaultProvider {
        public DefaultProvider() {
        }

        public CameraXSettings getCameraXConfig() {
            return new CameraXSettings(null);
        }
    }
}
