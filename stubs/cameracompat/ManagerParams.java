// Stand-in for CameraX's camera-manager compat parameters (renamed internal): the handler that
// device callbacks pass through, or none.
package cameracompat;

import android.os.Handler;

public class ManagerParams {
    public final Handler handler;

    public ManagerParams() {
        this(null);
    }

    protected ManagerParams(Handler handler) {
        this.handler = handler;
    }
}
