// Stand-in for the renamed CameraX builders of image analysis (kind 0) and video capture (kind 2):
// b holds the options set so far.
package androidx.camera.core;

import cameraconfig.MutableConfig;

public final class w_2 {
    public final int kind;
    public final MutableConfig b;

    public w_2(int kind) {
        this(MutableConfig.create(), kind);
    }

    public w_2(MutableConfig config, int kind) {
        this.kind = kind;
        this.b = config;
    }
}
