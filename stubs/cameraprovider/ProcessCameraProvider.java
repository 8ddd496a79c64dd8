// Stand-in for CameraX's ProcessCameraProvider (renamed internal): the app's handle on the started CameraX.
package cameraprovider;

import androidx.camera.core.CameraXInstance;

public final class ProcessCameraProvider {
    public final CameraXInstance cameraX;

    public ProcessCameraProvider(CameraXInstance cameraX) {
        this.cameraX = cameraX;
    }
}
