// Stand-in for CameraX's CameraManagerCompat implementation (renamed internal): lists and opens the
// cameras of the stand-in device (camerainternal.StandInCameraDevice) in place of CameraManager.
package cameracompat;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;

import camerainternal.StandInCameraDevice;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

public class ManagerImplApi28 {
    public final ManagerParams params;

    public ManagerImplApi28(Context context, ManagerParams params) {
        this.params = params != null ? params : new ManagerParams();
    }

    /**
     * This stub returns the fixed ids of StandInCameraDevice, where CameraX asks the platform
     * CameraManager for the ids.
     */
    public List<String> getCameraIdList() {
        return Arrays.asList(StandInCameraDevice.IDS);
    }

    /** Opens camera id; callback hears of it on executor (through the handler of params, when set). */
    public void openCamera(String id, Executor executor, CameraDevice.StateCallback callback) {
        if (!getCameraIdList().contains(id)) {
            throw new IllegalArgumentException(new CameraAccessException(CameraAccessException.CAMERA_ERROR, "No camera " + id));
        }
        StandInCameraDevice device = new StandInCameraDevice(id);
        Runnable opened = () -> executor.execute(() -> callback.onOpened(device));
        if (params.handler != null) {
            params.handler.post(opened);
        } else {
            opened.run();
        }
    }
}
