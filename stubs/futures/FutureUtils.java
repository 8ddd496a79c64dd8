// Stand-in for CameraX's Futures.immediateFuture under a renamed name.
package futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureUtils {
    private FutureUtils() {
    }

    public static ListenableFuture immediateFuture(Object value) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            completer.set(value);
            return "immediate";
        });
    }
}
