// Stand-in for CameraX's DeferrableSurface.SurfaceClosedException (renamed internal).
package sessionconfig;

public final class SurfaceClosedException extends Exception {
    public final DeferrableSurface surface;

    public SurfaceClosedException(String message, DeferrableSurface surface) {
        super(message);
        this.surface = surface;
    }
}
