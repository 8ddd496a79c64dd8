package analytics;

import android.util.Log;

/**
 * Stand-in for the analytics SDK's log (renamed internal): one channel per level, error and warning
 * each split into the plain, internal (collection disabled) and service channels.
 */
public final class LogRegistry {
    public final LogChannel verboseLog = new LogChannel(Log.VERBOSE);
    public final LogChannel debugLog = new LogChannel(Log.DEBUG);
    public final LogChannel infoLog = new LogChannel(Log.INFO);
    public final LogChannel warningLog = new LogChannel(Log.WARN);
    public final LogChannel warningInternalLog = new LogChannel(Log.WARN);
    public final LogChannel warningServiceLog = new LogChannel(Log.WARN);
    public final LogChannel errorLog = new LogChannel(Log.ERROR);
    public final LogChannel errorInternalLog = new LogChannel(Log.ERROR);
    public final LogChannel errorServiceLog = new LogChannel(Log.ERROR);
}
