// Stand-in for CameraX's UseCase (renamed internal): its config (e), state (d: 1 active, 2 inactive),
// session config (b) and the camera it is attached to (c).
package androidx.camera.core;

import android.util.Size;

import camerainternal.CameraCaptureSession;

import cameraconfig.OptionsBuilder;

import sessionconfig.SessionConfigHolder;

public abstract class e0_2 {
    public SessionConfigHolder b = new SessionConfigHolder.Builder().a();
    public CameraCaptureSession c;
    public int d = 2;
    public final OptionsBuilder e;

    protected e0_2(OptionsBuilder config) {
        this.e = config;
    }

    /** The id of the attached camera, or null. */
    public String e() {
        return c == null ? null : c.cameraInfo.cameraId;
    }

    /** Tells the attached camera that the state in d changed. */
    public void i() {
        if (c != null) {
            c.onUseCaseChanged(this);
        }
    }

    /** Tells the attached camera that the session config must be taken again. */
    public void h() {
        if (c != null) {
            c.onUseCaseChanged(this);
        }
    }

    /** Attaches to camera, whose output has the given resolution. */
    public void attach(CameraCaptureSession camera, Size resolution) {
        this.c = camera;
    }

    public void detach() {
        this.c = null;
        this.b = new SessionConfigHolder.Builder().a();
    }
}
