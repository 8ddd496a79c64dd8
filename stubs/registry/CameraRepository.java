// Stand-in for CameraX's CameraRepository (renamed internal): the cameras of the camera factory, by id,
// and the cameras still being released at shutdown.
package registry;

import roles.RoleHolder;
import androidx.camera.core.CameraIdListException;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashSet;
import java.util.LinkedHashMap;

public final class CameraRepository {
    public final Object lock = new Object();
    public final LinkedHashMap cameras = new LinkedHashMap();
    public final HashSet releasingCameras = new HashSet();
    public ListenableFuture releaseFuture;
    public CallbackToFutureAdapter.Completer releaseCompleter;

    /** Registers every camera that factory reports. */
    public void init(RoleHolder factory) throws CameraIdListException {
        synchronized (lock) {
            for (Object id : factory.getAvailableCameraIds()) {
                cameras.put(id, factory.getCamera((String) id));
            }
        }
    }
}
