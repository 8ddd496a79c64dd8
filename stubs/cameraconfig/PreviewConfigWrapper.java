// Stand-in for CameraX's ImageAnalysisConfig (renamed internal).
package cameraconfig;

public final class PreviewConfigWrapper extends OptionsBuilder {
    public PreviewConfigWrapper(OptionsBuilder config) {
        super(config);
    }
}
