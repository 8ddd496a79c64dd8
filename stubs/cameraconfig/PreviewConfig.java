// Stand-in for CameraX's PreviewConfig (renamed internal).
package cameraconfig;

public final class PreviewConfig extends OptionsBuilder {
    public static final Option processor = new Option("camerax.core.preview.captureProcessor");

    public PreviewConfig(OptionsBuilder config) {
        super(config);
    }
}
