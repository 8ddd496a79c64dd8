// Stand-in for CallbackToFutureAdapter.Resolver under its renamed CameraX name: it receives the
// completer of a new future and returns a tag that labels it.
package concurrent;

public interface TaskCallback {
    Object attachCompleter(TaskCompleter completer) throws Exception;
}
