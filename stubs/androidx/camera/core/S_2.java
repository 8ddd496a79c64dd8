// Stand-in for CameraX's Preview (renamed internal): on attach it sends a surface request to the surface
// provider j on executor k, or keeps the completer l until setSurfaceProvider supplies one.
package androidx.camera.core;

import android.util.Pair;
import android.util.Size;

import app.model.PartsHolder;
import androidx.camera.view.c_2;

import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import camerainternal.CameraCaptureSession;

import cameraconfig.ConfigInstance;
import cameraconfig.SessionHolder;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import sessionconfig.ErrorListener;
import sessionconfig.SessionConfigHolder;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class S_2 extends e0_2 {
    public static final Executor p = CameraXExecutors.mainThreadExecutor();
    public c_2 j;
    public Executor k = p;
    public CallbackToFutureAdapter.Completer l;
    public Size m;
    public SessionHolder n;

    public S_2(ConfigInstance config) {
        super(config);
    }

    @Override
    public void attach(CameraCaptureSession camera, Size resolution) {
        super.attach(camera, resolution);
        m = resolution;
        b = o(e(), (ConfigInstance) e, resolution).a();
    }

    /** The session config of a new surface request at resolution, sent to the surface provider. */
    public SessionConfigHolder.Builder o(String cameraId, ConfigInstance config, Size resolution) {
        b0_2 surface = new b0_2(resolution);
        PartsHolder request = new PartsHolder();
        request.a = resolution;
        request.b = cameraId;
        request.g = surface;
        if (n != null) {
            n.release();
        }
        n = new SessionHolder(surface);
        Futures.addCallback(CallbackToFutureAdapter.getFuture(completer -> {
            if (j != null) {
                completer.set(new Pair(j, k));
            } else {
                l = completer;
            }
            return "surface provider";
        }), new androidx.camera.core.RoleWrapper(0, request), CameraXExecutors.directExecutor());
        SessionConfigHolder.Builder builder = new SessionConfigHolder.Builder();
        builder.surfaces.add(surface);
        builder.errorListeners.add((ErrorListener) (sessionConfig, error) -> {
            // A closed surface is replaced by a new request while the same camera is attached.
            if (cameraId != null && Objects.equals(cameraId, e())) {
                b = o(cameraId, config, resolution).a();
                h();
            }
        });
        return builder;
    }
}
