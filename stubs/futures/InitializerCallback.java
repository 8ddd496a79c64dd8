// Stand-in for CameraX's AsyncFunction under a renamed name: turns a value into a new future.
package futures;

import com.google.common.util.concurrent.ListenableFuture;

public interface InitializerCallback {
    ListenableFuture apply(Object input) throws Exception;
}
