// Stand-in for CameraX's LensFacingCameraFilter (renamed internal): keeps the cameras facing lensFacing
// (0 front, 1 back).
package cameraconfig;

/**
 * Only holds lensFacing here; CameraX's class also filters cameras by it.
 */
public final class LensFacingCameraFilter {
    public int lensFacing;
}
