package androidx.camera.core;

import java.util.LinkedHashSet;

/**
 * Wraps an insertion-ordered set of lens filters, so iteration follows the order they were added.
 */
public final class CameraLensSelector {
    public LinkedHashSet lensFilters;

    static {
        LinkedHashSet frontFilters = new LinkedHashSet();
        cameraconfig.CaptureStateEntry frontFilter = new cameraconfig.CaptureStateEntry();
        // Each instance gets a one-entry set: the front lens here, the back lens below.
        frontFilter.lensFacing = CameraSelector.LENS_FACING_FRONT;
        frontFilters.add(frontFilter);
        CameraLensSelector frontSelector = new CameraLensSelector();
        frontSelector.lensFilters = frontFilters;

        LinkedHashSet backFilters = new LinkedHashSet();
        cameraconfig.CaptureStateEntry backFilter = new cameraconfig.CaptureStateEntry();
        backFilter.lensFacing = CameraSelector.LENS_FACING_BACK;
        backFilters.add(backFilter);
        CameraLensSelector backSelector = new CameraLensSelector();
        backSelector.lensFilters = backFilters;
    }
}
