package analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for one of the analytics SDK's log channels (renamed internal): each line is the message
 * followed by its arguments, written to the Android log at the channel's priority and kept.
 */
public final class LogChannel {
    public final int priority;
    public final List<String> lines = new ArrayList<>();

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        write(message);
    }

    public void logWithArg(Object arg, String message) {
        write(message, arg);
    }

    public void logWithTwoArgs(Object arg1, Object arg2, String message) {
        write(message, arg1, arg2);
    }

    public void logWithThreeArgs(String message, Object arg1, Object arg2, Object arg3) {
        write(message, arg1, arg2, arg3);
    }

    private synchronized void write(String message, Object... args) {
        StringBuilder line = new StringBuilder(message);
        for (int i = 0; i < args.length; i++) {
            line.append(i == 0 ? ": " : ", ").append(args[i]);
        }
        lines.add(line.toString());
        Log.println(priority, "FA", line.toString());
    }
}
