// Stand-in for CameraX's renamed future made by a TaskCallback: delegate is the future that the
// callback's completer completes.
package concurrent;

import futures.CameraRegistry;

public final class TaskFuture extends CameraRegistry {
    public TaskFuture(Resolvable delegate) {
        super(delegate);
    }
}
