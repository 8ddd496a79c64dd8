// Stand-in for Firestore's internal assertions: fail, and hardAssert when a condition is false.
package com.google.firebase.firestore.util;

public final class Assert {
    private Assert() {
    }

    /** Throws an IllegalStateException with the formatted message. */
    public static RuntimeException fail(String format, Object... args) {
        throw new IllegalStateException("INTERNAL ASSERTION FAILED: " + String.format(format, args));
    }

    /** Throws an IllegalStateException with the formatted message when condition is false. */
    public static void hardAssert(boolean condition, String format, Object... args) {
        if (!condition) {
            throw fail(format, args);
        }
    }
}
