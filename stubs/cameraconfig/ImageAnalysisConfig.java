// Stand-in for CameraX's ImageAnalysisConfig (renamed internal).
package cameraconfig;

public final class ImageAnalysisConfig extends OptionsBuilder {
    public ImageAnalysisConfig(OptionsBuilder config) {
        super(config);
    }
}
