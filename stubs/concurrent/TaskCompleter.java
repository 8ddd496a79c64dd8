// Stand-in for CallbackToFutureAdapter.Completer under its renamed CameraX name: completes one future.
package concurrent;

import java.util.concurrent.Executor;

public final class TaskCompleter {
    private final Resolvable future;

    public TaskCompleter(Resolvable future) {
        this.future = future;
    }

    public boolean set(Object value) {
        return future.set(value);
    }

    public boolean setException(Throwable t) {
        return future.setException(t);
    }

    /** Runs listener on executor if the future is cancelled. */
    public void addCancellationListener(Runnable listener, Executor executor) {
        future.addListener(() -> {
            if (future.isCancelled()) {
                listener.run();
            }
        }, executor);
    }
}
