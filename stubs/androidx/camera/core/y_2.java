// Stand-in for CameraX's ImageAnalysis (renamed internal): a use case with no analyzer and no output.
package androidx.camera.core;

import cameraconfig.PreviewConfigWrapper;

public final class y_2 extends e0_2 {
    public y_2(PreviewConfigWrapper config) {
        super(config);
    }
}
