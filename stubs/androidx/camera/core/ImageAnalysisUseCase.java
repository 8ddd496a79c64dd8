// Stand-in for CameraX's ImageAnalysis (renamed internal): a use case with no analyzer and no output.
package androidx.camera.core;

import cameraconfig.ImageAnalysisConfig;

public final class ImageAnalysisUseCase extends CameraUseCase {
    public ImageAnalysisUseCase(ImageAnalysisConfig config) {
        super(config);
    }
}
