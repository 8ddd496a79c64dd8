// Stand-in for CameraX's CaptureSession (renamed internal): while open, it draws the device's frames
// into its output surfaces five times a second on the camera handler.
package camerainternal;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.os.Handler;
import android.util.Log;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import sessionconfig.DeferrableSurface;
import sessionconfig.SessionConfigHolder;
import sessionconfig.SurfaceClosedException;

import java.util.List;

public final class CaptureSession {
    static final long FRAME_INTERVAL_MS = 200;
    public final Object lock = new Object();
    private final Handler handler;
    private List<DeferrableSurface> outputs;
    private StandInCameraDevice device;
    private boolean closed;

    public CaptureSession(Handler handler) {
        this.handler = handler;
    }

    /** Opens the session on device for outputs; a closed output fails it with SurfaceClosedException. */
    public void open(CallbackToFutureAdapter.Completer completer, List outputs, SessionConfigHolder config, CameraDevice device)
            throws CameraAccessException {
        if (((StandInCameraDevice) device).isClosed()) {
            throw new CameraAccessException(CameraAccessException.CAMERA_DISCONNECTED, "Camera " + device.getId() + " is closed");
        }
        for (DeferrableSurface surface : (List<DeferrableSurface>) outputs) {
            if (surface.isClosed()) {
                completer.setException(new SurfaceClosedException("Surface closed", surface));
                return;
            }
        }
        this.outputs = outputs;
        this.device = (StandInCameraDevice) device;
        handler.post(this::drawFrame);
        completer.set(null);
    }

    private void drawFrame() {
        synchronized (lock) {
            if (closed) {
                return;
            }
            try {
                for (DeferrableSurface surface : outputs) {
                    surface.publish(device.captureFrame(surface.size));
                }
            } catch (CameraAccessException e) {
                Log.d("CaptureSession", "Repeating frames stopped", e);
                return;
            }
            // In this stub frames are bitmaps, reposted every FRAME_INTERVAL_MS (200 ms) on the
            // handler, where CameraX sets a repeating request on a camera2 session that fills the
            // surfaces.
            handler.postDelayed(this::drawFrame, FRAME_INTERVAL_MS);
        }
    }

    public void close() {
        synchronized (lock) {
            closed = true;
        }
    }
}
