// Stand-in for CameraX's max-resolution option (renamed internal).
package impl;

import cameraconfig.Option;

public final class MaxResolutionOption {
    public static final Option OPTION = new Option("camerax.core.imageOutput.maxResolution");

    private MaxResolutionOption() {
    }
}
