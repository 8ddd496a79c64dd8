package roles;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Stand-in for a renamed library-internal class that serves several callers; each constructor
 * sets up one role.
 * Kind 8 (RoleWrapper kind 10 below API 25): the input content info of a keyboard commit, kept as its
 * content uri, description and optional link uri.
 */
public class RoleHolder {
    public int kind;
    public Uri contentUri;
    public ClipDescription description;
    public Uri linkUri;

    public RoleHolder(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.kind = kind;
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    /** Kind 9 (Firestore local store): each document's overlay mutation and the batch id that made it. */
    public java.util.HashMap<Object, Object[]> overlays;

    public RoleHolder(int kind, java.util.HashMap<Object, Object[]> overlays) {
        this.kind = kind;
        this.overlays = overlays;
    }

    /** Kind 9: saveOverlays, each mutation becomes its document's overlay under batchId. */
    public void saveOverlays(int batchId, java.util.Map<?, ?> mutations) {
        for (java.util.Map.Entry<?, ?> entry : mutations.entrySet()) {
            overlays.put(entry.getKey(), new Object[] {batchId, entry.getValue()});
        }
    }

    /** Kind 9: drops the overlays that batchId made. */
    public void removeOverlays(int batchId) {
        overlays.values().removeIf(overlay -> (Integer) overlay[0] == batchId);
    }

    /**
     * Kind 1 (CameraX camera factory): the cameras of the camera manager compat made for context and
     * cameraHandler (RoleWrapper.create), each run on cameraExecutor.
     */
    public androidx.camera.core.RoleWrapper cameraManager;
    public java.util.concurrent.Executor cameraExecutor;
    public android.os.Handler cameraHandler;

    public RoleHolder(android.content.Context context, android.os.Handler handler, java.util.concurrent.Executor executor) {
        this.kind = 1;
        this.cameraManager = androidx.camera.core.RoleWrapper.create(context, handler);
        this.cameraExecutor = executor;
        this.cameraHandler = handler;
    }

    private cameracompat.ManagerImplApi28 manager() {
        Object impl = cameraManager.value;
        return impl instanceof com.google.android.gms.internal.ads.Ll
                ? ((com.google.android.gms.internal.ads.Ll) impl).manager : (cameracompat.ManagerImplApi28) impl;
    }

    /** Kind 1: the ids of the available cameras. */
    public java.util.List<String> getAvailableCameraIds() throws androidx.camera.core.CameraIdListException {
        try {
            return manager().getCameraIdList();
        } catch (RuntimeException e) {
            throw new androidx.camera.core.CameraIdListException(e);
        }
    }

    /** Kind 1: a new camera for id. */
    public camerainternal.Camera2CameraImpl getCamera(String id) {
        int lensFacing = camerainternal.StandInCameraDevice.LENS_FACING[java.util.Arrays.asList(camerainternal.StandInCameraDevice.IDS).indexOf(id)];
        return new camerainternal.Camera2CameraImpl(manager(), new internal.CameraInfoInternal(id, lensFacing), cameraExecutor, cameraHandler);
    }

    /**
     * Kind 10 (toString helper of MessagingStateHolder kind 8): one entry of the field list, its
     * name, value and next entry.
     */
    public Object name;
    public Object value;
    public Object next;

    public RoleHolder(int kind, boolean flag) {
        this.kind = kind;
    }
}
