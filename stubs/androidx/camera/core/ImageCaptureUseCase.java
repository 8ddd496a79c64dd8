// Stand-in for CameraX's ImageCapture (renamed internal): a use case that is bound but never asked for
// a picture here.
package androidx.camera.core;

import cameraconfig.OptionsBundle;

public final class ImageCaptureUseCase extends CameraUseCase {
    public ImageCaptureUseCase(OptionsBundle config) {
        super(config);
    }
}
