/*
 * Tells whether the device can currently give a location, so a screen can ask the user to turn
 * location on first.
 */
package app.location;

import android.content.Context;
import android.location.LocationManager;

/** Location-services check shared by the home and compass screens. */
public final class LocationStatus {

    /**
     * Only the static check is used, so no instance is made.
     */
    private LocationStatus() {
    }

    /** True when the GPS or the network location provider is switched on. */
    public static boolean isEnabled(Context context) {
        // Without a location service the answer is false. Either provider being on is enough for
        // true.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
