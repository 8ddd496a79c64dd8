// Stand-in for the renamed CameraX use-case builders: kind 1 image capture, kind 2 preview. mutableConfig
// holds the options set so far; getUseCaseConfig() freezes them into a config.
package androidx.camera.core;

import cameraconfig.MutableConfig;
import cameraconfig.OptionsBundle;

public final class PreviewCaptureBuilder {
    public final int kind;
    public final MutableConfig mutableConfig = MutableConfig.create();

    public PreviewCaptureBuilder(int kind) {
        this.kind = kind;
    }

    public OptionsBundle getUseCaseConfig() {
        return OptionsBundle.from(mutableConfig);
    }
}
