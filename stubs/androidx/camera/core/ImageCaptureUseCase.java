// Stand-in for CameraX's ImageCapture (renamed internal): a use case that is bound but never asked for
// a picture here.
package androidx.camera.core;

import cameraconfig.OptionsBuilder;

public final class ImageCaptureUseCase extends CameraUseCase {
    public ImageCaptureUseCase(OptionsBuilder config) {
        super(config);
    }
}
