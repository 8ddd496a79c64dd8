// Stand-in for CameraX's ImageOutputConfig options (renamed internal).
package cameraconfig;

public final class ImageOutputConfig {
    public static final Option targetAspectRatio = new Option("camerax.core.imageOutput.targetAspectRatio");
    public static final Option targetResolution = new Option("camerax.core.imageOutput.targetResolution");
    public static final Option targetRotation = new Option("camerax.core.imageOutput.targetRotation");

    private ImageOutputConfig() {
    }
}
