// Stand-in for CameraX's ImageInputConfig option (renamed internal).
package cameraconfig;

public final class ImageFormats {
    public static final Option inputFormat = new Option("camerax.core.imageInput.inputFormat");

    private ImageFormats() {
    }
}
