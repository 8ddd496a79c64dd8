// Stand-in for CameraX's Preview (renamed internal): on attach it sends a surface request to the surface
// provider on its executor, or keeps the completer until setSurfaceProvider supplies one.
package androidx.camera.core;

import android.util.Pair;
import android.util.Size;

import app.model.PartsHolder;
import androidx.camera.view.PreviewSurfaceProvider;

import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import camerainternal.Camera2CameraImpl;

import cameraconfig.PreviewConfig;
import cameraconfig.SessionHolder;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import sessionconfig.ErrorListener;
import sessionconfig.SessionConfigHolder;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class PreviewUseCase extends CameraUseCase {
    public static final Executor DEFAULT_SURFACE_PROVIDER_EXECUTOR = CameraXExecutors.mainThreadExecutor();
    public PreviewSurfaceProvider surfaceProvider;
    public Executor surfaceProviderExecutor = DEFAULT_SURFACE_PROVIDER_EXECUTOR;
    public CallbackToFutureAdapter.Completer surfaceProviderCompleter;
    public Size surfaceSize;
    public SessionHolder sessionDeferrableSurface;

    public PreviewUseCase(PreviewConfig config) {
        super(config);
    }

    @Override
    public void attach(Camera2CameraImpl camera, Size resolution) {
        super.attach(camera, resolution);
        surfaceSize = resolution;
        sessionConfig = createPipeline(getCameraId(), (PreviewConfig) useCaseConfig, resolution).build();
    }

    /** The session config of a new surface request at resolution, sent to the surface provider. */
    public SessionConfigHolder.Builder createPipeline(String cameraId, PreviewConfig config, Size resolution) {
        PreviewSurface surface = new PreviewSurface(resolution);
        PartsHolder request = new PartsHolder();
        request.a = resolution;
        request.b = cameraId;
        request.g = surface;
        if (sessionDeferrableSurface != null) {
            sessionDeferrableSurface.release();
        }
        sessionDeferrableSurface = new SessionHolder(surface);
        Futures.addCallback(CallbackToFutureAdapter.getFuture(completer -> {
            if (surfaceProvider != null) {
                completer.set(new Pair(surfaceProvider, surfaceProviderExecutor));
            } else {
                surfaceProviderCompleter = completer;
            }
            return "surface provider";
        }), new androidx.camera.core.RoleWrapper(0, request), CameraXExecutors.directExecutor());
        SessionConfigHolder.Builder builder = new SessionConfigHolder.Builder();
        builder.surfaces.add(surface);
        builder.errorListeners.add((ErrorListener) (sessionConfig, error) -> {
            // A closed surface is replaced by a new request while the same camera is attached.
            if (cameraId != null && Objects.equals(cameraId, getCameraId())) {
                this.sessionConfig = createPipeline(cameraId, config, resolution).build();
                notifyReset();
            }
        });
        return builder;
    }
}
