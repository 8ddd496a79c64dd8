package androidx.camera.core;

import options.OptionsBuilder;

/**
 * Stand-in for a CameraX use-case builder (renamed internal): it collects options in its own
 * mutable bundle, which a() returns.
 */
public final class r_2 {
    private final OptionsBuilder config = new OptionsBuilder();

    public OptionsBuilder a() {
        return config;
    }
}
