// Stand-in for a renamed CameraX resolver of Camera2CameraImpl; kind 1 releases the camera and
// completes once it is released.
package internal;

import camerainternal.Camera2CameraImpl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CameraReleaseResolver implements CallbackToFutureAdapter.Resolver {
    public final Camera2CameraImpl camera;
    public final int kind;

    public CameraReleaseResolver(Camera2CameraImpl camera, int kind) {
        this.camera = camera;
        this.kind = kind;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        camera.release(completer);
        return "Release[camera=" + camera.cameraInfo.cameraId + "]";
    }
}
