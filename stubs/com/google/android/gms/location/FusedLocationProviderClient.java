// Stand-in for Google Play services' fused location provider client: the last known position and
// location updates come from android.location.LocationManager.
package com.google.android.gms.location;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import client.ClientOptionsDefaults;
import client.ClientSettings;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FusedLocationProviderClient {

    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.FUSED_PROVIDER};

    private final LocationManager manager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    public FusedLocationProviderClient(Context context) {
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public FusedLocationProviderClient(Context context, Activity activity, String api,
            ClientOptionsDefaults options, ClientSettings settings) {
        this(context);
    }

    /**
     * Completes with the last known location of the first provider (gps, network, fused) that
     * has one, or with null when none has; fails with the SecurityException when location access is not granted.
     */
    public Task<Location> getLastLocation() {
        TaskCompletionSource<Location> source = new TaskCompletionSource<>();
        Location found = null;
        try {
            for (String provider : PROVIDERS) {
                if (manager != null && manager.getAllProviders().contains(provider)) {
                    found = manager.getLastKnownLocation(provider);
                    if (found != null) {
                        break;
                    }
                }
            }
        } catch (SecurityException e) {
            source.setException(e);
            return source.getTask();
        }
        source.setResult(found);
        return source.getTask();
    }

    /**
     * Registers the callback for updates on the looper's thread: high accuracy listens to the GPS
     * and network providers, balanced and low power to the network provider, passive to the
     * passive provider. A callback registered again replaces its earlier registration. Fails with
     * the SecurityException when location access is not granted.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        String[] providers;
        if (request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY) {
            providers = new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
        } else if (request.priority == LocationRequest.PRIORITY_PASSIVE) {
            providers = new String[]{LocationManager.PASSIVE_PROVIDER};
        } else {
            providers = new String[]{LocationManager.NETWORK_PROVIDER};
        }
        LocationListener listener = listeners.computeIfAbsent(callback, registered -> location ->
                registered.onLocationResult(LocationResult.create(Collections.singletonList(location))));
        try {
            for (String provider : providers) {
                if (manager.getAllProviders().contains(provider)) {
                    // Updates are asked for with no minimum time or distance, so every fix a
                    // provider reports is delivered; the Play services client paces updates by the
                    // request's interval.
                    manager.requestLocationUpdates(provider, 0L, 0f, listener, looper);
                }
            }
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }

    /** Stops the updates that callback was registered for. */
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            manager.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }
}
