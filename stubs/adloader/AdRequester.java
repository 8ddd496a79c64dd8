package adloader;

import androidx.camera.core.impl.utils.futures.Futures;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Stand-in for an ads-library adapter that requests ads of one format for its source (renamed
 * internal). Ads are never served here and nothing goes over the network: every request ends in
 * a no-fill failure.
 */
public final class AdRequester {
    public final Object source;

    public AdRequester(Object source) {
        this.source = source;
    }

    public Request buildRequest(Object source, Object extras, String format, Object size, Object listener) {
        return new Request(source, format);
    }

    /** One ad request of a format for a source. */
    public static final class Request {
        public final Object source;
        public final String format;
        public final Result result = new Result();

        Request(Object source, String format) {
            this.source = source;
            this.format = format;
        }

        /** The outcome of the request. */
        public final class Result {
            public ListenableFuture toFuture() {
                return Futures.immediateFailedFuture(new IllegalStateException("No fill: no " + format + " ad is served"));
            }
        }
    }
}
