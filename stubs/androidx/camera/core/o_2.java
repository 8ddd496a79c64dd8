// Stand-in for the renamed CameraX use-case builders: kind 1 image capture, kind 2 preview. b holds the
// options set so far; d() freezes them into a config.
package androidx.camera.core;

import cameraconfig.MutableConfig;
import cameraconfig.OptionsBuilder;

public final class o_2 {
    public final int kind;
    public final MutableConfig b = MutableConfig.create();

    public o_2(int kind) {
        this.kind = kind;
    }

    public OptionsBuilder d() {
        return OptionsBuilder.from(b);
    }
}
