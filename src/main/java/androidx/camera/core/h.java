package androidx.camera.core;

/**
 * Checked exception wrapping a cause. f_2.a catches it from z() and falls back to a single thread.
 */
public final class h extends Exception {
    public h(Throwable cause) {
        super(cause);
    }
}
