package androidx.camera.core;

import java.util.LinkedHashSet;

/**
 * Wraps an insertion-ordered set, so iteration follows the order entries were added.
 */
public final class g_2 {
    public LinkedHashSet a;

    static {
        LinkedHashSet set = new LinkedHashSet();
        cameraconfig.CaptureStateEntry captureStateEntry = new cameraconfig.CaptureStateEntry();
        // Each instance gets a one-entry set: state 0 here, state 1 below.
        captureStateEntry.lensFacing = 0;
        set.add(captureStateEntry);
        g_2 capabilityFilterSets = new g_2();
        capabilityFilterSets.a = set;

        LinkedHashSet set2 = new LinkedHashSet();
        cameraconfig.CaptureStateEntry captureStateEntry2 = new cameraconfig.CaptureStateEntry();
        captureStateEntry2.lensFacing = 1;
        set2.add(captureStateEntry2);
        g_2 capabilityFilterSets2 = new g_2();
        capabilityFilterSets2.a = set2;
    }
}
