/*
 * Abstract base that remembers one location registration per monitor, so that subclasses can pause
 * and resume updates along with their screen. A subclass hands its client, request and callback to
 * keepLocationUpdates. After that, startListening and stopListening reuse those three values. A
 * second call to keepLocationUpdates replaces the kept values without removing the updates of the
 * earlier callback.
 */
package monitor;

import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import com.google.android.gms.location.FusedLocationProviderClient;

import com.google.android.gms.location.LocationCallback;

/**
 * Base type of the compass screens' sensor and location monitors (app.compass). It keeps the
 * location updates a monitor registered, so that they stop and start again with the screen.
 */
public abstract class Monitor {
    private FusedLocationProviderClient locationClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;

    /** Keeps the updates that callback was registered for through client with request. */
    protected final void keepLocationUpdates(FusedLocationProviderClient client, LocationRequest request, LocationCallback callback) {
        this.locationClient = client;
        this.locationRequest = request;
        this.locationCallback = callback;
    }

    /** Registers the kept location updates again, delivered on the main looper. */
    public void startListening() {
        // Until keepLocationUpdates has been called with a callback, both start and stop do
        // nothing.
        if (locationCallback != null) {
            locationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
        }
    }

    /** Removes the kept location updates. */
    public void stopListening() {
        if (locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
    }
}
