// Stand-in for the renamed surface of a CameraX preview surface request; a() closes it when no
// surface provider will answer the request.
package androidx.camera.core;

import android.util.Size;

import sessionconfig.DeferrableSurface;

public final class b0_2 extends DeferrableSurface {
    public b0_2(Size size) {
        super(size);
    }

    public void a() {
        close();
    }
}
