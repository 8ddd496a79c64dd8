// Stand-in for CameraX's renamed future type: a ListenableFuture that runs listeners when done.
package listenable;

import com.google.common.util.concurrent.ListenableFuture;

public interface ListenableResult extends ListenableFuture {
}
