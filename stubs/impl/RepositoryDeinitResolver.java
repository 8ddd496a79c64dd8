// Stand-in for a renamed CameraX resolver of the camera registry; kind 0 keeps the completer that
// finishes once every camera is released.
package impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import registry.CameraRepository;

public final class RepositoryDeinitResolver implements CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final CameraRepository registry;

    public RepositoryDeinitResolver(int kind, CameraRepository registry) {
        this.kind = kind;
        this.registry = registry;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        synchronized (registry.lock) {
            registry.releaseCompleter = completer;
        }
        return "CameraRepository-deinit";
    }
}
