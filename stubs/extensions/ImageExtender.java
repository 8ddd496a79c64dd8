// Stand-in for CameraX extensions' ImageCaptureExtender (renamed internal).
package extensions;

import androidx.camera.core.g_2;

public interface ImageExtender {
    boolean isAvailable(g_2 selector);

    void enable(g_2 selector);
}
