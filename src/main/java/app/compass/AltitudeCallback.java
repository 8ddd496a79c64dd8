package app.compass;

import com.google.android.gms.location.LocationCallback;

import android.hardware.GeomagneticField;
import android.location.Location;
import android.widget.TextView;

import com.google.android.gms.location.LocationResult;

public final class AltitudeCallback extends LocationCallback {

    public final CompassMonitor compass;

    public AltitudeCallback(CompassMonitor compassMonitor) {
        this.compass = compassMonitor;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        Location lastLocation = locationResult.getLastLocation();
        if (lastLocation != null) {
            // Rounds to whole metres with no space before the unit, e.g. 123.6 gives "124m". A
            // null location or unassigned view leaves the text unchanged.
            String altitude = String.format("%.0f", new Object[]{lastLocation.getAltitude()}).concat("m");

            this.compass.declination = new GeomagneticField((float) lastLocation.getLatitude(), (float) lastLocation.getLongitude(),
                    (float) lastLocation.getAltitude(), lastLocation.getTime()).getDeclination();

            TextView textView = this.compass.altitudeText;
            if (textView != null) {
                textView.setText(altitude);
            }
        }
    }
}
