// Stand-in for a renamed CameraX resolver of Camera2CameraImpl; kind 1 releases the camera and
// completes once it is released.
package internal;

import camerainternal.CameraCaptureSession;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CameraReleaseResolver implements CallbackToFutureAdapter.Resolver {
    public final CameraCaptureSession camera;
    public final int kind;

    public CameraReleaseResolver(CameraCaptureSession camera, int kind) {
        this.camera = camera;
        this.kind = kind;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        camera.release(completer);
        return "Release[camera=" + camera.cameraInfo.cameraId + "]";
    }
}
