// Stand-in for CallbackToFutureAdapter.getFuture under its renamed CameraX name: a new future whose
// completer goes to the callback; an exception thrown by the callback fails the future.
package adapters;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import concurrent.TaskCallback;
import concurrent.TaskCompleter;
import concurrent.TaskFuture;

public final class FutureFactory {
    private FutureFactory() {
    }

    public static TaskFuture create(TaskCallback callback) {
        return new TaskFuture(CallbackToFutureAdapter.getFuture(
                completer -> callback.attachCompleter(new TaskCompleter(completer))));
    }
}
