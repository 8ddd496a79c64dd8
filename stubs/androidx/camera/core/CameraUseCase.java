// Stand-in for CameraX's UseCase (renamed internal): its config, state (1 active, 2 inactive),
// session config and the camera it is attached to.
package androidx.camera.core;

import android.util.Size;

import camerainternal.Camera2CameraImpl;

import cameraconfig.OptionsBundle;

import sessionconfig.SessionConfigHolder;

public abstract class CameraUseCase {
    public SessionConfigHolder sessionConfig = new SessionConfigHolder.Builder().build();
    public Camera2CameraImpl camera;
    public int state = 2;
    public final OptionsBundle useCaseConfig;

    protected CameraUseCase(OptionsBundle config) {
        this.useCaseConfig = config;
    }

    /** The id of the attached camera, or null. */
    public String getCameraId() {
        return camera == null ? null : camera.cameraInfo.cameraId;
    }

    /** Tells the attached camera that the state changed. */
    public void notifyState() {
        if (camera != null) {
            camera.onUseCaseChanged(this);
        }
    }

    /** Tells the attached camera that the session config must be taken again. */
    public void notifyReset() {
        if (camera != null) {
            camera.onUseCaseChanged(this);
        }
    }

    /** Attaches to camera, whose output has the given resolution. */
    public void attach(Camera2CameraImpl camera, Size resolution) {
        this.camera = camera;
    }

    public void detach() {
        this.camera = null;
        this.sessionConfig = new SessionConfigHolder.Builder().build();
    }
}
