// Stand-in for CameraX extensions' default extender (renamed internal): available for no camera.
package extensions;

import androidx.camera.core.g_2;

public final class NoOpExtender implements ImageExtender {
    @Override
    public boolean isAvailable(g_2 selector) {
        return false;
    }

    @Override
    public void enable(g_2 selector) {
    }
}
