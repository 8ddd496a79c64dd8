// Stand-in for the Realtime Database's hard assertion.
package com.google.firebase.database.core.utilities;

public final class Utilities {
    private Utilities() {
    }

    public static void hardAssert(boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed");
        }
    }
}
