// Stand-in for CameraX's Camera2CameraImpl (renamed internal): one camera of the stand-in device. It
// opens the device through the camera manager compat while asked to, runs a capture session over the
// surfaces of its active use cases, and is released at shutdown. All work runs on the camera executor.
package camerainternal;

import android.hardware.camera2.CameraDevice;
import android.os.Handler;
import android.util.Log;

import androidx.camera.core.RoleWrapper;
import androidx.camera.core.CameraUseCase;
import androidx.camera.core.RoleTask;

import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import cameracompat.ManagerImplApi28;

import internal.CameraInfoInternal;

import sessionconfig.SessionConfigHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Executor;

public final class Camera2CameraImpl implements impl.CameraInternal {
    public final CameraInfoInternal cameraInfo;
    public final UseCaseAttachState attachState = new UseCaseAttachState();
    private final ManagerImplApi28 manager;
    private final Executor executor;
    private final Handler handler;
    private boolean openRequested;
    private boolean released;
    private CameraDevice device;
    private CaptureSession session;

    public Camera2CameraImpl(ManagerImplApi28 manager, CameraInfoInternal cameraInfo, Executor executor, Handler handler) {
        this.manager = manager;
        this.cameraInfo = cameraInfo;
        this.executor = executor;
        this.handler = handler;
    }

    public CameraDevice getDevice() {
        return device;
    }

    public void attach(Collection<CameraUseCase> useCases) {
        for (CameraUseCase useCase : useCases) {
            synchronized (attachState) {
                attachState.attached.add(useCase);
            }
            // In this stub every use case gets the one fixed SIZE, where CameraX picks a supported
            // resolution for each use case.
            useCase.attach(this, StandInCameraDevice.SIZE);
        }
        executor.execute(this::updateSession);
    }

    public void detach(Collection<CameraUseCase> useCases) {
        for (CameraUseCase useCase : useCases) {
            synchronized (attachState) {
                attachState.attached.remove(useCase);
            }
            useCase.detach();
        }
        executor.execute(this::updateSession);
    }

    public void onUseCaseChanged(CameraUseCase useCase) {
        executor.execute(this::updateSession);
    }

    public void open() {
        executor.execute(() -> {
            if (released || openRequested) {
                return;
            }
            openRequested = true;
            manager.openCamera(cameraInfo.cameraId, executor, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    if (!openRequested) {
                        camera.close();
                        return;
                    }
                    device = camera;
                    updateSession();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    closeDevice();
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    // In this stub any device error only closes the device, where CameraX may
                    // schedule a reopen after recoverable errors.
                    debugLog("Device error " + error, null);
                    closeDevice();
                }
            });
        });
    }

    public void close() {
        executor.execute(this::closeDevice);
    }

    /** Closes the device for good, then completes completer. */
    public void release(CallbackToFutureAdapter.Completer completer) {
        executor.execute(() -> {
            released = true;
            closeDevice();
            completer.set(null);
        });
    }

    private void closeDevice() {
        openRequested = false;
        if (session != null) {
            session.close();
            session = null;
        }
        if (device != null) {
            device.close();
            device = null;
        }
    }

    /** Replaces the capture session by one over the surfaces of the active use cases. */
    private void updateSession() {
        if (session != null) {
            session.close();
            session = null;
        }
        if (device == null) {
            return;
        }
        SessionConfigHolder.Builder builder = new SessionConfigHolder.Builder();
        for (Object attached : attachState.getAttachedUseCases()) {
            CameraUseCase useCase = (CameraUseCase) attached;
            if (useCase.state == 1) {
                builder.surfaces.addAll(useCase.sessionConfig.surfaces);
                builder.errorListeners.addAll(useCase.sessionConfig.errorListeners);
            }
        }
        SessionConfigHolder config = builder.build();
        if (config.surfaces.isEmpty()) {
            return;
        }
        session = new CaptureSession(handler);
        Futures.addCallback(CallbackToFutureAdapter.getFuture(new RoleTask(session, new ArrayList(config.surfaces), config, device, 1)),
                new RoleWrapper(this, session), executor);
    }

    public void debugLog(String message, Throwable t) {
        Log.d("Camera2CameraImpl", "{Camera@" + cameraInfo.cameraId + "} " + message, t);
    }
}
