package androidx.camera.core;

import options.OptionsBuilder;

/**
 * Stand-in for a CameraX use-case builder (renamed internal): it collects options in its own
 * mutable bundle, which getMutableConfig() returns.
 */
public final class UseCaseBuilder {
    private final OptionsBuilder mutableConfig = new OptionsBuilder();

    public OptionsBuilder getMutableConfig() {
        return mutableConfig;
    }
}
