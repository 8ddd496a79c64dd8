/*
 * Receives a location from the fused provider and, depending on the action code, does one of two
 * things. It either fills LocationActivity's fields with altitude, speed, coordinates in
 * degrees-minutes-seconds and a geocoded address, or it opens a share chooser with a map link. A
 * null location does nothing in either mode.
 */
package app.ui.listeners;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;
import com.melrozo.digitalcompass.finddirection.forandroid.activities.LocationActivity;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public final class LocationResultCallback implements OnSuccessListener<Location> {

    public final int action;

    public final LocationActivity activity;

    public LocationResultCallback(LocationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Location location) {
        // Any code other than 0 takes the sharing branch, as LocationClickListener's action 1
        // does.
        switch (this.action) {
            case 0:
                if (location != null) {
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    // Altitude is shown in metres and in feet, using 3.28084 feet per metre; 100 m
                    // gives "100m" and "(328feet)", which are later joined as "100m(328feet)".
                    String feetText = String.format("(%.0f", location.getAltitude() * 3.28084d).concat("feet)");
                    String metresText = String.format("%.0f", location.getAltitude()).concat("m");
                    // Degrees, minutes and seconds of the latitude
                    boolean north = latitude >= 0.0d;
                    // Each part is truncated, not rounded. Latitude -33.8688 gives 33 degrees;
                    // 0.8688 * 60 = 52.128, so 52 minutes; 0.128 * 60 = 7.68, so 7 seconds. The
                    // result is shown as 33° 52' 7" S.
                    double absLatitude = Math.abs(latitude);
                    int latitudeDegrees = (int) absLatitude;
                    double latitudeMinutesExact = (absLatitude - latitudeDegrees) * 60.0d;
                    int latitudeMinutes = (int) latitudeMinutesExact;
                    int latitudeSeconds = (int) ((latitudeMinutesExact - latitudeMinutes) * 60.0d);
                    String latitudeHemisphere = north ? "N" : "S";
                    String latitudeText = String.format("%d\u00b0 %d' %d\" %s", latitudeDegrees, latitudeMinutes, latitudeSeconds, latitudeHemisphere);
                    // Degrees, minutes and seconds of the longitude
                    boolean east = longitude >= 0.0d;
                    double absLongitude = Math.abs(longitude);
                    int longitudeDegrees = (int) absLongitude;
                    double longitudeMinutesExact = (absLongitude - longitudeDegrees) * 60.0d;
                    int longitudeMinutes = (int) longitudeMinutesExact;
                    int longitudeSeconds = (int) ((longitudeMinutesExact - longitudeMinutes) * 60.0d);
                    String longitudeHemisphere = east ? "E" : "W";
                    String longitudeText = String.format("%d\u00b0 %d' %d\" %s", longitudeDegrees, longitudeMinutes, longitudeSeconds, longitudeHemisphere);
                    double speed = location.getSpeed();
                    // getSpeed returns metres per second, so multiplying by 3.6 gives km/h and by
                    // 2.23694 gives mph; 10 m/s shows as "36 km/h (22 mph)".
                    String speedText = String.format("%.0f km/h (%.0f mph)", 3.6d * speed, speed * 2.23694d);
                    Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
                    String addressText = null;
                    try {
                        // Only the first match is used. If the lookup throws IOException or finds
                        // nothing, addressText stays null and the address view is set to null.
                        List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
                        if (addresses != null && !addresses.isEmpty()) {
                            Address address = addresses.get(0);
                            addressText = address.getAddressLine(0) + "\n" + address.getLocality() + ", " + address.getCountryName();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    activity.locationBinding.altitudeText.setText(metresText + feetText);
                    activity.locationBinding.speedText.setText(speedText);
                    activity.locationBinding.latitudeText.setText(latitudeText);
                    activity.locationBinding.longitudeText.setText(longitudeText);
                    activity.locationBinding.addressText.setText(addressText);
                    break;
                }
                break;
            default:
                // Latitude and longitude are appended with Java's default double formatting, then
                // sent as plain text through a system chooser.
                if (location != null) {
                    String mapLink = "https://maps.google.com/maps?q=" + location.getLatitude() + "," + location.getLongitude();
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, mapLink);
                    activity.startActivity(Intent.createChooser(intent, "Share via"));
                    break;
                }
                break;
        }
    }
}
