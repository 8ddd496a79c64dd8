// Stand-in for the renamed helpers of Kotlin-style enum constants, numbered from 1.
package internal;

public final class Ordinals {
    private Ordinals() {
    }

    /** The zero-based ordinal of a constant numbered from 1. */
    public static int ordinal(int constant) {
        return constant - 1;
    }

    public static boolean matches(int constant, int expected) {
        return constant == expected;
    }
}
