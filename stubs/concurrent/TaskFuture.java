// Stand-in for CameraX's renamed future made by a TaskCallback: delegate is the future that the
// callback's completer completes.
package concurrent;

import com.google.common.util.concurrent.ListenableFuture;

import futures.CameraRegistry;

public final class TaskFuture extends CameraRegistry {
    public TaskFuture(ListenableFuture delegate) {
        super(delegate);
    }
}
