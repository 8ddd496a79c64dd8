// Stand-in for CameraX's ImageInputConfig option (renamed internal).
package cameraconfig;

public final class ImageInputConfig {
    public static final Option inputFormat = new Option("camerax.core.imageInput.inputFormat");

    private ImageInputConfig() {
    }
}
