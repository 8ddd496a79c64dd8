// Stand-in for CallbackToFutureAdapter.getFuture under its renamed CameraX name: a new future whose
// completer goes to the callback; an exception thrown by the callback fails the future.
package adapters;

import concurrent.Resolvable;
import concurrent.TaskCallback;
import concurrent.TaskCompleter;
import concurrent.TaskFuture;

public final class FutureFactory {
    private FutureFactory() {
    }

    public static TaskFuture create(TaskCallback callback) {
        Resolvable future = new Resolvable();
        try {
            callback.attachCompleter(new TaskCompleter(future));
        } catch (Exception e) {
            future.setException(e);
        }
        return new TaskFuture(future);
    }
}
