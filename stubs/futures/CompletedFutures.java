// Stand-in for CameraX's immediate futures under a renamed name.
package futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

public final class CompletedFutures {
    /** A future already completed with null. */
    public static final ListenableFuture EMPTY = FutureUtils.immediateFuture(null);

    private CompletedFutures() {
    }

    public static ListenableFuture failed(Throwable cause) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            completer.setException(cause);
            return "failed";
        });
    }
}
