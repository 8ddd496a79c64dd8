// Stand-in for CameraX's FutureChain under a renamed name: a future that forwards to another one.
package futures;

import com.google.common.util.concurrent.ListenableFuture;


import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class CameraRegistry implements ListenableFuture {
    public final ListenableFuture delegate;

    protected CameraRegistry(ListenableFuture delegate) {
        this.delegate = delegate;
    }

    public static CameraRegistry from(ListenableFuture future) {
        return future instanceof CameraRegistry ? (CameraRegistry) future : new CameraRegistry(future);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }
}
