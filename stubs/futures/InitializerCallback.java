// Stand-in for CameraX's AsyncFunction under a renamed name: turns a value into a new future.
package futures;

import listenable.ListenableResult;

public interface InitializerCallback {
    ListenableResult apply(Object input) throws Exception;
}
