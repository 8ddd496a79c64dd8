// Stand-in for CameraX's Futures.immediateFuture under a renamed name.
package futures;

import adapters.FutureFactory;

import listenable.ListenableResult;

public final class FutureUtils {
    private FutureUtils() {
    }

    public static ListenableResult immediateFuture(Object value) {
        return FutureFactory.create(completer -> {
            completer.set(value);
            return "immediate";
        });
    }
}
