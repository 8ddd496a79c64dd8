// Stand-in for the renamed CameraX builders of image analysis (kind 0) and video capture (kind 2):
// mutableConfig holds the options set so far.
package androidx.camera.core;

import cameraconfig.MutableConfig;

public final class AnalysisVideoBuilder {
    public final int kind;
    public final MutableConfig mutableConfig;

    public AnalysisVideoBuilder(int kind) {
        this(MutableConfig.create(), kind);
    }

    public AnalysisVideoBuilder(MutableConfig config, int kind) {
        this.kind = kind;
        this.mutableConfig = config;
    }
}
