package metrics;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ads SDK's metrics host (renamed internal): its recorder keeps each reported
 * event and duration by code. Nothing is sent anywhere.
 */
public final class MetricsHost {

    /** Keeps the reported measurements in order. */
    public static final class Recorder {
        /** One measurement: code, elapsed milliseconds, optional error and detail. */
        public static final class Entry {
            public final int code;
            public final long elapsedMillis;
            public final Exception error;
            public final Object extra;
            public final String detail;

            Entry(int code, long elapsedMillis, Exception error, Object extra, String detail) {
                this.code = code;
                this.elapsedMillis = elapsedMillis;
                this.error = error;
                this.extra = extra;
                this.detail = detail;
            }
        }

        public final List<Entry> entries = new ArrayList<>();

        public synchronized void recordEvent(int code, long elapsedMillis, Exception error, Object extra, String detail) {
            entries.add(new Entry(code, elapsedMillis, error, extra, detail));
        }

        public synchronized void recordDuration(int code, long elapsedMillis) {
            entries.add(new Entry(code, elapsedMillis, null, null, null));
        }
    }

    public final Recorder recorder = new Recorder();
}
