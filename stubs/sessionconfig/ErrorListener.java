// Stand-in for CameraX's SessionConfig.ErrorListener (renamed internal).
package sessionconfig;

public interface ErrorListener {
    int SURFACE_NEEDS_RESET = 0;

    void onError(SessionConfigHolder config, int error);
}
