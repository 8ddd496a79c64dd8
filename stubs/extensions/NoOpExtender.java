// Stand-in for CameraX extensions' default extender (renamed internal): available for no camera.
package extensions;

import androidx.camera.core.CameraLensSelector;

public final class NoOpExtender implements ImageExtender {
    @Override
    public boolean isAvailable(CameraLensSelector selector) {
        return false;
    }

    @Override
    public void enable(CameraLensSelector selector) {
    }
}
