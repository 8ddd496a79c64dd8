// Stand-in for CameraX's PreviewConfig (renamed internal).
package cameraconfig;

public final class ConfigInstance extends OptionsBuilder {
    public static final Option processor = new Option("camerax.core.preview.captureProcessor");

    public ConfigInstance(OptionsBuilder config) {
        super(config);
    }
}
