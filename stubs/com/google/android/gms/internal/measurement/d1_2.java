// Stand-in for a renamed library-internal helper class that serves several callers: the CameraX
// executors (f: direct, m: main thread) and the Firestore assertions (h: fail, i: hard assert).
package com.google.android.gms.internal.measurement;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import java.util.concurrent.Executor;

public final class d1_2 {
    private d1_2() {
    }

    public static Executor f() {
        return CameraXExecutors.directExecutor();
    }

    public static Executor m() {
        return CameraXExecutors.mainThreadExecutor();
    }

    /** Throws an IllegalStateException with the formatted message. */
    public static RuntimeException h(String format, Object... args) {
        throw new IllegalStateException("INTERNAL ASSERTION FAILED: " + String.format(format, args));
    }

    /** Throws an IllegalStateException with the formatted message when condition is false. */
    public static void i(boolean condition, String format, Object... args) {
        if (!condition) {
            throw h(format, args);
        }
    }
}
