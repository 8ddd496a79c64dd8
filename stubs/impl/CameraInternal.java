// Stand-in for CameraX's CameraInternal (renamed internal): a camera kept by the camera registry.
package impl;

public interface CameraInternal {
}
