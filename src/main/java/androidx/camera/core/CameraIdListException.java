/*
 * Checked exception that carries only the underlying cause, with no message or state of its own.
 */
package androidx.camera.core;

/**
 * Checked exception wrapping a cause. CameraThreadExecutor.init catches it from getAvailableCameraIds() and falls back
 * to a single thread.
 */
public final class CameraIdListException extends Exception {
    public CameraIdListException(Throwable cause) {
        super(cause);
    }
}
