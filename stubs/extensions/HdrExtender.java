// Stand-in for CameraX extensions' HDR capture extender (renamed internal): it needs the vendor
// extensions library, which the stand-in device lacks.
package extensions;

import androidx.camera.core.CameraLensSelector;
import androidx.camera.core.PreviewCaptureBuilder;

public final class HdrExtender implements ImageExtender {
    public final PreviewCaptureBuilder builder;

    public HdrExtender(PreviewCaptureBuilder builder) {
        if (ExtenderSupport.getInstance().getVersion() == null) {
            throw new NoClassDefFoundError("No vendor HDR image capture extender");
        }
        this.builder = builder;
    }

    @Override
    public boolean isAvailable(CameraLensSelector selector) {
        return false;
    }

    @Override
    public void enable(CameraLensSelector selector) {
    }
}
