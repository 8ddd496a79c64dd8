package gc;

import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the local cache's garbage collector: params.threshold is the cache size in bytes
 * above which old documents go (-1: never collect). The first run comes after initialDelayMs, the
 * later ones every regularDelayMs.
 */
public final class GarbageCollector {

    /** Collection settings. */
    public static final class Params {
        /**
         * Firestore's Params also set a percentile to collect and a sequence-number cap.
         */
        public final long threshold;

        public Params(long threshold) {
            this.threshold = threshold;
        }
    }

    public static final long initialDelayMs = TimeUnit.MINUTES.toMillis(1);
    public static final long regularDelayMs = TimeUnit.MINUTES.toMillis(5);

    public final Params params;

    public GarbageCollector(Params params) {
        this.params = params;
    }
}
