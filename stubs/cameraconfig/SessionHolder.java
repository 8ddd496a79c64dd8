// Stand-in for a renamed CameraX holder of the preview's session surface; release closes it.
package cameraconfig;

import sessionconfig.DeferrableSurface;

public final class SessionHolder {
    public final DeferrableSurface surface;

    public SessionHolder(DeferrableSurface surface) {
        this.surface = surface;
    }

    public void release() {
        surface.close();
    }
}
