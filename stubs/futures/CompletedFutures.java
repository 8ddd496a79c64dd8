// Stand-in for CameraX's immediate futures under a renamed name.
package futures;

import adapters.FutureFactory;

import listenable.ListenableResult;

public final class CompletedFutures {
    /** A future already completed with null. */
    public static final ListenableResult EMPTY = FutureUtils.immediateFuture(null);

    private CompletedFutures() {
    }

    public static ListenableResult failed(Throwable cause) {
        return FutureFactory.create(completer -> {
            completer.setException(cause);
            return "failed";
        });
    }
}
