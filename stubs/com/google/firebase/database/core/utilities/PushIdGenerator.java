// Stand-in for the Realtime Database's push id generator state: the random source, the time of
// the last key and its 12 random digits (each 0-63), which the push key code reads and updates.
package com.google.firebase.database.core.utilities;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Holds only the state; the library's class also builds the push ids itself.
 */
public final class PushIdGenerator {
    public static final Random random = new SecureRandom();
    public static long lastTimestamp;
    public static final int[] lastRandomChars = new int[12];

    private PushIdGenerator() {
    }
}
