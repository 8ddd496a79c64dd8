// Stand-in for Google Play services' fused location provider client: location updates come from
// android.location.LocationManager, from the providers that the request's priority calls for.
package fusedlocation;

import android.app.Activity;
import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import client.ClientOptionsDefaults;
import client.ClientSettings;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import locationapi.LocationUpdateCallback;

public final class FusedLocationClient {

    /** Names the location API the client is built for. */
    public static final String API = "LocationServices.API";

    private final LocationManager manager;
    private final Map<LocationUpdateCallback, LocationListener> listeners = new HashMap<>();

    public FusedLocationClient(Context context, Activity activity, String api,
            ClientOptionsDefaults options, ClientSettings settings) {
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Registers the callback for updates on the looper's thread: high accuracy listens to the GPS
     * and network providers, balanced and low power to the network provider, passive to the
     * passive provider. A callback registered again replaces its earlier registration. Fails with
     * the SecurityException when location access is not granted.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationUpdateCallback callback, Looper looper) {
        String[] providers;
        if (request.r == LocationRequest.PRIORITY_HIGH_ACCURACY) {
            providers = new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
        } else if (request.r == LocationRequest.PRIORITY_PASSIVE) {
            providers = new String[]{LocationManager.PASSIVE_PROVIDER};
        } else {
            providers = new String[]{LocationManager.NETWORK_PROVIDER};
        }
        LocationListener listener = listeners.computeIfAbsent(callback, registered -> location ->
                registered.onLocationResult(LocationResult.create(Collections.singletonList(location))));
        try {
            for (String provider : providers) {
                if (manager.getAllProviders().contains(provider)) {
                    manager.requestLocationUpdates(provider, 0L, 0f, listener, looper);
                }
            }
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }

    /** Stops the updates that callback was registered for. */
    public Task<Void> removeLocationUpdates(LocationUpdateCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            manager.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }
}
