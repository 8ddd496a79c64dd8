// Stand-in for CameraX's CameraInfoInternal (renamed internal): the id and lens facing of one camera.
package internal;

public final class CameraIdSelector {
    public final String cameraId;
    public final int lensFacing;

    public CameraIdSelector(String cameraId, int lensFacing) {
        this.cameraId = cameraId;
        this.lensFacing = lensFacing;
    }
}
