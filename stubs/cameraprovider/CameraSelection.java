// Stand-in for CameraX's ProcessCameraProvider (renamed internal): the app's handle on the started CameraX.
package cameraprovider;

import androidx.camera.core.n_2;

public final class CameraSelection {
    public final n_2 cameraX;

    public CameraSelection(n_2 cameraX) {
        this.cameraX = cameraX;
    }
}
