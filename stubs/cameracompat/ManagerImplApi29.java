// Stand-in for CameraX's CameraManagerCompat implementation from API 29 (renamed internal).
package cameracompat;

import android.content.Context;

public final class ManagerImplApi29 extends ManagerImplApi28 {
    public ManagerImplApi29(Context context, ManagerParams params) {
        super(context, params);
    }
}
