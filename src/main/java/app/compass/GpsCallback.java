/*
 * Shows the altitude of each location update in the altitude text of a LocationMonitor. The text
 * is read from the monitor on every update, not kept, so a text the screen assigns later is picked
 * up by the next fix.
 */
package app.compass;

import android.content.Context;
import android.location.Location;
import android.widget.TextView;

import com.google.android.gms.location.LocationResult;

import com.google.android.gms.location.LocationCallback;

/**
 * Location updates of a LocationMonitor: each fix shows its altitude in whole metres, e.g. 123.6
 * gives "124m", in the monitor's altitude text once the screen has assigned one.
 */
public final class GpsCallback extends LocationCallback {

    public final LocationMonitor monitor;

    /**
     * The context is accepted but not kept. Only the monitor is used afterwards.
     */
    public GpsCallback(LocationMonitor monitor, Context context) {
        this.monitor = monitor;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        Location location = locationResult.getLastLocation();
        // Until the screen assigns altitudeText it is null, and updates are then dropped rather
        // than queued.
        TextView textView = monitor.altitudeText;
        if (location != null && textView != null) {
            textView.setText(String.format("%.0f", location.getAltitude()).concat("m"));
        }
    }
}
