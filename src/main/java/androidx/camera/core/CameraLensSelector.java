/*
 * Holds a mutable set of lens filters. The static initializer builds two selectors: one whose only
 * filter matches the front lens, and one whose only filter matches the back lens.
 */
package androidx.camera.core;

import java.util.LinkedHashSet;

/**
 * Wraps an insertion-ordered set of lens filters, so iteration follows the order they were added.
 */
public final class CameraLensSelector {
    /**
     * Public and reassignable, and a new selector has a null set until one is assigned. The static
     * block assigns it right after construction.
     */
    public LinkedHashSet lensFilters;

    static {
        LinkedHashSet frontFilters = new LinkedHashSet();
        cameraconfig.LensFacingCameraFilter frontFilter = new cameraconfig.LensFacingCameraFilter();
        // Each instance gets a one-entry set: the front lens here, the back lens below.
        frontFilter.lensFacing = CameraSelector.LENS_FACING_FRONT;
        frontFilters.add(frontFilter);
        CameraLensSelector frontSelector = new CameraLensSelector();
        frontSelector.lensFilters = frontFilters;

        LinkedHashSet backFilters = new LinkedHashSet();
        cameraconfig.LensFacingCameraFilter backFilter = new cameraconfig.LensFacingCameraFilter();
        backFilter.lensFacing = CameraSelector.LENS_FACING_BACK;
        backFilters.add(backFilter);
        CameraLensSelector backSelector = new CameraLensSelector();
        backSelector.lensFilters = backFilters;
    }
}
