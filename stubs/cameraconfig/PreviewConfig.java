// Stand-in for CameraX's PreviewConfig (renamed internal).
package cameraconfig;

public final class PreviewConfig extends OptionsBundle {
    public static final Option processor = new Option("camerax.core.preview.captureProcessor");

    public PreviewConfig(OptionsBundle config) {
        super(config);
    }
}
