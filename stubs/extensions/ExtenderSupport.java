// Stand-in for CameraX extensions' version lookup (renamed internal): the stand-in device ships no
// vendor extensions library, so there is no version.
package extensions;

public final class ExtenderSupport {
    private static final ExtenderSupport INSTANCE = new ExtenderSupport();

    public static ExtenderSupport getInstance() {
        return INSTANCE;
    }

    /** The vendor extensions library's version, null when the device has none. */
    public String getVersion() {
        return null;
    }
}
