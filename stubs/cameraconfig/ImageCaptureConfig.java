// Stand-in for CameraX's ImageCaptureConfig options (renamed internal).
package cameraconfig;

public final class ImageCaptureConfig {
    public static final Option bufferFormat = new Option("camerax.core.imageCapture.bufferFormat");
    public static final Option captureProcessor = new Option("camerax.core.imageCapture.captureProcessor");

    private ImageCaptureConfig() {
    }
}
