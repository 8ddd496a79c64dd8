// Stand-in for the renamed surface of a CameraX preview surface request; willNotProvideSurface()
// closes it when no surface provider will answer the request.
package androidx.camera.core;

import android.util.Size;

import sessionconfig.DeferrableSurface;

public final class PreviewSurface extends DeferrableSurface {
    public PreviewSurface(Size size) {
        super(size);
    }

    public void willNotProvideSurface() {
        close();
    }
}
