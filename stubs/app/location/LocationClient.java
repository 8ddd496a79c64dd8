// Stand-in for Google Play services' fused last-location client: the last known position comes
// from android.location.LocationManager (gps, then network, then fused).
package app.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationClient {

    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.FUSED_PROVIDER};

    private final Context context;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Completes with the last known location of the first provider (gps, network, fused) that
     * has one, or with null when none has; fails with the SecurityException when location access is not granted.
     */
    public Task<Location> getLastLocation() {
        TaskCompletionSource<Location> source = new TaskCompletionSource<>();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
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
}
