package app.ui.listeners;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.widget.TextView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.melrozo.digitalcompass.finddirection.forandroid.activities.LocationActivity;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Action 0 fills the location screen; any other value shares a map link. A null location does
 * nothing in either case.
 */
public final class LocationResultCallback implements OnSuccessListener<Location> {

    public final int action;

    public final LocationActivity activity;

    public LocationResultCallback(LocationActivity locationActivity, int i) {
        this.action = i;
        this.activity = locationActivity;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Location obj) {
        switch (this.action) {
            case 0:
                Location location = (Location) obj;
                int i = LocationActivity.DEFAULT_VALUE;
                LocationActivity locationActivity = this.activity;
                locationActivity.getClass();
                if (location != null) {
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    // Feet are metres × 3.28084, so 100 m shows as "100m(328feet)".
                    String strConcat = String.format("(%.0f", Double.valueOf(location.getAltitude() * 3.28084d)).concat("feet)");
                    String strConcat2 = String.format("%.0f", Double.valueOf(location.getAltitude())).concat("m");
                    // Degrees, minutes and seconds of the latitude
                    boolean z = latitude >= 0.0d;
                    double dAbs = Math.abs(latitude);
                    // Parts are truncated, not rounded, and the sign is handled separately:
                    // -33.6789 gives 33° 40' 44" S. Floating-point error can make seconds one
                    // lower.
                    int i2 = (int) dAbs;
                    double d = (dAbs - ((double) i2)) * 60.0d;
                    int i3 = (int) d;
                    int i4 = (int) ((d - ((double) i3)) * 60.0d);
                    // Exactly 0 counts as N, and in the longitude below as E.
                    String str = z ? "N" : "S";
                    String string = String.format("%d\u00b0 %d' %d\" %s", Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4), str);
                    // Degrees, minutes and seconds of the longitude
                    boolean z2 = longitude >= 0.0d;
                    double dAbs2 = Math.abs(longitude);
                    int i5 = (int) dAbs2;
                    double d2 = (dAbs2 - ((double) i5)) * 60.0d;
                    int i6 = (int) d2;
                    int i7 = (int) ((d2 - ((double) i6)) * 60.0d);
                    String str2 = z2 ? "E" : "W";
                    String string2 = String.format("%d\u00b0 %d' %d\" %s", Integer.valueOf(i5), Integer.valueOf(i6), Integer.valueOf(i7), str2);
                    double speed = location.getSpeed();
                    // Speed in m/s: × 3.6 gives km/h and × 2.23694 gives mph, e.g. 10 m/s shows
                    // "36 km/h (22 mph)".
                    String str3 = String.format("%.0f km/h (%.0f mph)", Double.valueOf(3.6d * speed), Double.valueOf(speed * 2.23694d));
                    Geocoder geocoder = new Geocoder(locationActivity, Locale.getDefault());
                    String strConcat3 = null;
                    try {
                        // Geocoder blocks the calling thread. If it fails or finds no match, the
                        // address stays null and the address view is cleared.
                        List<Address> fromLocation = geocoder.getFromLocation(latitude, longitude, 1);
                        if (fromLocation != null && !fromLocation.isEmpty()) {
                            Address address = fromLocation.get(0);
                            strConcat3 = address.getAddressLine(0) + "\n" + address.getLocality() + ", " + address.getCountryName();
                        }
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                    ((TextView) locationActivity.locationBinding.altitudeText).setText(strConcat2 + strConcat);
                    ((TextView) locationActivity.locationBinding.speedText).setText(str3);
                    ((TextView) locationActivity.locationBinding.latitudeText).setText(string);
                    ((TextView) locationActivity.locationBinding.longitudeText).setText(string2);
                    ((TextView) locationActivity.locationBinding.addressText).setText(strConcat3);
                    break;
                }
                break;
            default:
                Location location2 = (Location) obj;
                int i8 = LocationActivity.DEFAULT_VALUE;
                LocationActivity locationActivity2 = this.activity;
                locationActivity2.getClass();
                if (location2 != null) {
                    String str4 = "https://maps.google.com/maps?q=" + location2.getLatitude() + "," + location2.getLongitude();
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", str4);
                    // The chooser asks for the target app every time.
                    locationActivity2.startActivity(Intent.createChooser(intent, "Share via"));
                    break;
                }
                break;
        }
    }
}
