/*
 * Starts the camera of a CameraCompassActivity once the camera provider future it waits on has
 * completed. The constructor only stores its three values. run() takes the provider from the
 * future and hands it to the activity's startCamera. It casts owner to CameraCompassActivity
 * whatever kind holds.
 */
package app.compass;

import android.util.Log;

import com.melrozo.digitalcompass.finddirection.forandroid.activities.CameraCompassActivity;

import cameraprovider.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

/**
 * Runs once a future completes. Kind 3: the camera provider future of CameraCompassActivity; its
 * provider starts the camera there, and a failed start-up is only logged.
 */
public final class CameraProviderListener implements Runnable {
    public final int kind;
    public final Object owner;
    public final ListenableFuture future;

    public CameraProviderListener(int kind, Object owner, ListenableFuture future) {
        this.kind = kind;
        this.owner = owner;
        this.future = future;
    }

    @Override
    public void run() {
        // get() returns at once here, because this runs only after the future has completed.
        try {
            ((CameraCompassActivity) owner).startCamera((ProcessCameraProvider) future.get());
        } catch (ExecutionException | InterruptedException e) {
            // ExecutionException carries the provider's own failure. In that case the camera stays
            // off and only this log line records it.
            Log.e("CameraCompassActivity", "Camera provider unavailable", e);
        }
    }
}
