// Stand-in for the phone's camera device (no camera hardware here): camera "0" faces back and draws
// each frame as a bitmap, an even colour that shifts from frame to frame. Capture sessions of the
// camera2 API are not offered; CameraX's capture session (CaptureSession) pulls frames instead.
package camerainternal;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.InputConfiguration;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.Handler;
import android.util.Size;
import android.view.Surface;

import androidx.camera.core.CameraSelector;

import java.util.List;

public final class StandInCameraDevice extends android.hardware.camera2.CameraDevice {
    /** The ids of the cameras present, and the lens facing of each. */
    public static final String[] IDS = {"0"};
    public static final int[] LENS_FACING = {CameraSelector.LENS_FACING_BACK};
    /** The one output size of every camera. */
    public static final Size SIZE = new Size(640, 480);

    private final String id;
    private volatile boolean closed;
    private int frames;

    public StandInCameraDevice(String id) {
        this.id = id;
    }

    public boolean isClosed() {
        return closed;
    }

    /** Draws the next frame at size. */
    public synchronized Bitmap captureFrame(Size size) throws CameraAccessException {
        if (closed) {
            throw new CameraAccessException(CameraAccessException.CAMERA_DISCONNECTED, "Camera " + id + " is closed");
        }
        Bitmap frame = Bitmap.createBitmap(size.getWidth(), size.getHeight(), Bitmap.Config.ARGB_8888);
        int shift = (frames++ * 8) % 256;
        frame.eraseColor(Color.rgb(shift, 96, 255 - shift));
        return frame;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void close() {
        // Only marks the device closed here; the platform's close also reports onClosed to the
        // device's StateCallback.
        closed = true;
    }

    private CameraAccessException unsupported() {
        return new CameraAccessException(CameraAccessException.CAMERA_ERROR, "The stand-in camera has no camera2 sessions");
    }

    /**
     * In this stub every capture-session and capture-request call throws CameraAccessException
     * with CAMERA_ERROR, where the platform device creates them.
     */
    @Override
    public void createCaptureSession(List<Surface> outputs, android.hardware.camera2.CameraCaptureSession.StateCallback callback, Handler handler) throws CameraAccessException {
        throw unsupported();
    }

    @Override
    public void createCaptureSessionByOutputConfigurations(List<OutputConfiguration> outputs, android.hardware.camera2.CameraCaptureSession.StateCallback callback, Handler handler) throws CameraAccessException {
        throw unsupported();
    }

    @Override
    public void createReprocessableCaptureSession(InputConfiguration input, List<Surface> outputs, android.hardware.camera2.CameraCaptureSession.StateCallback callback, Handler handler) throws CameraAccessException {
        throw unsupported();
    }

    @Override
    public void createReprocessableCaptureSessionByConfigurations(InputConfiguration input, List<OutputConfiguration> outputs, android.hardware.camera2.CameraCaptureSession.StateCallback callback, Handler handler) throws CameraAccessException {
        throw unsupported();
    }

    @Override
    public void createConstrainedHighSpeedCaptureSession(List<Surface> outputs, android.hardware.camera2.CameraCaptureSession.StateCallback callback, Handler handler) throws CameraAccessException {
        throw unsupported();
    }

    @Override
    public void createCustomCaptureSession(InputConfiguration input, List<OutputConfiguration> outputs, int operatingMode, android.hardware.camera2.CameraCaptureSession.StateCallback callback, Handler handler) throws CameraAccessException {
        throw unsupported();
    }

    @Override
    public CaptureRequest.Builder createCaptureRequest(int templateType) throws CameraAccessException {
        throw unsupported();
    }

    @Override
    public CaptureRequest.Builder createReprocessCaptureRequest(TotalCaptureResult inputResult) throws CameraAccessException {
        throw unsupported();
    }
}
