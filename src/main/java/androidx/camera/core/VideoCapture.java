/*
 * Declares an abstract CameraUseCase base for video capture whose static DEFAULT_CONFIG holds one
 * VideoCaptureDefaults provider built at class initialization.
 */
package androidx.camera.core;

public abstract class VideoCapture extends CameraUseCase {
    /**
     * Created once at class load and shared by every subclass.
     */
    public static final VideoCaptureDefaults DEFAULT_CONFIG;

    static {
        DEFAULT_CONFIG = new VideoCaptureDefaults();
    }

    protected VideoCapture() {
        // Always passes null to the superclass constructor.
        super(null);
    }
}
