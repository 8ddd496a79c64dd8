// Stand-in for CallbackToFutureAdapter.Completer under its renamed CameraX name: completes one future
// through the real androidx.concurrent completer.
package concurrent;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class TaskCompleter {
    private final CallbackToFutureAdapter.Completer<Object> completer;

    public TaskCompleter(CallbackToFutureAdapter.Completer<Object> completer) {
        this.completer = completer;
    }

    public boolean set(Object value) {
        return completer.set(value);
    }

    public boolean setException(Throwable t) {
        return completer.setException(t);
    }

    /** Runs listener on executor if the future is cancelled. */
    public void addCancellationListener(Runnable listener, Executor executor) {
        completer.addCancellationListener(listener, executor);
    }
}
