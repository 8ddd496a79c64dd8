// Stand-in for CameraX's ImageCapture (renamed internal): a use case that is bound but never asked for
// a picture here.
package androidx.camera.core;

import cameraconfig.OptionsBuilder;

public final class I_2 extends e0_2 {
    public I_2(OptionsBuilder config) {
        super(config);
    }
}
