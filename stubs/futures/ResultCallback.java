// Stand-in for CameraX's FutureCallback under a renamed name: the value or the failure of a future.
package futures;

public interface ResultCallback {
    void deliver(Object result);

    void onError(Throwable t);
}
