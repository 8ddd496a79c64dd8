// Stand-in for CameraX's Futures helpers under a renamed name: chaining, callbacks and propagation.
package futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.gms.internal.measurement.d1_2;


import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class FutureChain {
    private FutureChain() {
    }

    /** When input succeeds, function runs on executor and its future's outcome becomes the result. */
    public static ListenableFuture transformAsync(ListenableFuture input, InitializerCallback function,
            Executor executor) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            input.addListener(() -> {
                ListenableFuture output;
                try {
                    output = function.apply(input.get());
                } catch (ExecutionException e) {
                    completer.setException(e.getCause());
                    return;
                } catch (Throwable t) {
                    completer.setException(t);
                    return;
                }
                propagate(true, output, completer, d1_2.f());
            }, executor);
            completer.addCancellationListener(() -> input.cancel(true), d1_2.f());
            return "transformAsync";
        });
    }

    public static CameraRegistry transform(ListenableFuture input, InitializerCallback function,
            Executor executor) {
        return CameraRegistry.from(transformAsync(input, function, executor));
    }

    /** Hands the value of future to callback.deliver, or its failure to callback.onError. */
    public static void addCallback(ListenableFuture future, ResultCallback callback, Executor executor) {
        future.addListener(() -> {
            Object value;
            try {
                value = future.get();
            } catch (ExecutionException e) {
                callback.onError(e.getCause());
                return;
            } catch (Throwable t) {
                callback.onError(t);
                return;
            }
            callback.deliver(value);
        }, executor);
    }

    /** Completes completer as future completes; with propagateCancellation, cancelling completer's future cancels future. */
    public static void propagate(boolean propagateCancellation, ListenableFuture future,
            CallbackToFutureAdapter.Completer completer, Executor executor) {
        future.addListener(() -> {
            try {
                completer.set(future.get());
            } catch (ExecutionException e) {
                completer.setException(e.getCause());
            } catch (CancellationException | InterruptedException e) {
                completer.setException(e);
            }
        }, executor);
        if (propagateCancellation) {
            completer.addCancellationListener(() -> future.cancel(true), d1_2.f());
        }
    }
}
