// Stand-in for CameraX extensions' mode numbers (renamed internal).
package extensions;

public final class ExtenderModes {
    public static final int hdrMode = 2;

    private ExtenderModes() {
    }
}
