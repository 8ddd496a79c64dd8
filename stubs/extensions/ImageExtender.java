// Stand-in for CameraX extensions' ImageCaptureExtender (renamed internal).
package extensions;

import androidx.camera.core.CameraLensSelector;

public interface ImageExtender {
    boolean isAvailable(CameraLensSelector selector);

    void enable(CameraLensSelector selector);
}
