// Stand-in for CameraX's ImageAnalysisConfig (renamed internal).
package cameraconfig;

public final class ImageAnalysisConfig extends OptionsBundle {
    public ImageAnalysisConfig(OptionsBundle config) {
        super(config);
    }
}
