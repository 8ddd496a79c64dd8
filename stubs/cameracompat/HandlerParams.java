// Stand-in for CameraX's handler-based camera-manager compat parameters (renamed internal).
package cameracompat;

import android.os.Handler;

public final class HandlerParams extends ManagerParams {
    public HandlerParams(Handler handler) {
        super(handler);
    }
}
