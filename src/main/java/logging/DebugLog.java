/*
 * Static log helper whose private constructor blocks instances; every message goes out at debug
 * level.
 */
package logging;

import android.util.Log;

/** Debug messages of the app's screens, written to the log under one tag. */
public final class DebugLog {

    private static final String TAG = "DigitalCompass";

    private DebugLog() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
