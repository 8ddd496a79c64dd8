// Stand-in for CameraX's CameraInfoInternal (renamed internal): the id and lens facing of one camera.
package internal;

public final class CameraInfoInternal {
    public final String cameraId;
    public final int lensFacing;

    public CameraInfoInternal(String cameraId, int lensFacing) {
        this.cameraId = cameraId;
        this.lensFacing = lensFacing;
    }
}
