/*
 * Centres the map of one of two map screens on a location, at ZOOM, when a last-location request
 * succeeds. kind picks which activity class owner is cast to before its map field is read.
 */
package callbacks;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

import com.melrozo.digitalcompass.finddirection.forandroid.activities.MapCompassActivity;
import com.melrozo.digitalcompass.finddirection.forandroid.activities.SatelliteCompassActivity;

import com.google.android.gms.maps.GoogleMap;

/**
 * Receives the last known location for a map screen and centres that screen's map on it: kind 11
 * serves MapCompassActivity, kind 12 SatelliteCompassActivity. No location (null) leaves the map
 * where it is.
 */
public final class LocationResultListener implements OnSuccessListener<Location> {

    /** Street-level zoom used when the map is centred on the user. */
    public static final float ZOOM = 15f;

    public final int kind;
    public final Object activity;

    public LocationResultListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onSuccess(Location location) {
        // Only 11 selects MapCompassActivity. Any other kind is treated as
        // SatelliteCompassActivity.
        GoogleMap map = kind == 11
                ? ((MapCompassActivity) activity).map
                : ((SatelliteCompassActivity) activity).map;
        // The map is null until the screen has one ready. A location arriving before then is
        // dropped, not kept for later.
        if (location != null && map != null) {
            map.moveCamera(location.getLatitude(), location.getLongitude(), ZOOM);
        }
    }
}
