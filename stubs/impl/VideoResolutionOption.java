// Stand-in for CameraX's max-resolution option (renamed internal).
package impl;

import cameraconfig.Option;

public final class VideoResolutionOption {
    public static final Option OPTION = new Option("camerax.core.imageOutput.maxResolution");

    private VideoResolutionOption() {
    }
}
