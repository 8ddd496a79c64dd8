// Stand-in for CameraX's ImageAnalysis (renamed internal): a use case with no analyzer and no output.
package androidx.camera.core;

import cameraconfig.PreviewConfigWrapper;

public final class ImageAnalysisUseCase extends CameraUseCase {
    public ImageAnalysisUseCase(PreviewConfigWrapper config) {
        super(config);
    }
}
