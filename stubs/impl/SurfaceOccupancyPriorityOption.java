// Stand-in for CameraX's surface-occupancy-priority option (renamed internal).
package impl;

import cameraconfig.Option;

public final class SurfaceOccupancyPriorityOption {
    public static final Option OPTION = new Option("camerax.core.useCase.surfaceOccupancyPriority");

    private SurfaceOccupancyPriorityOption() {
    }
}
