/*
 * Handles the two clicks of the weather details screen. Action 0 closes the screen. Any other
 * action shows the screen's loading dialog and asks the fused location client for the last known
 * location, but only once a location permission is held. The result goes to a LocationListener
 * tied to the activity.
 */
package listeners;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationServices;

import callbacks.LocationListener;

import com.melrozo.digitalcompass.finddirection.forandroid.activities.WeatherDetailsActivity;

/** Action 0 closes the weather details screen; action 1 shows the loading dialog and loads the weather again. */
public final class OnActivityClickListener implements View.OnClickListener {

    public final WeatherDetailsActivity activity;

    /**
     * Only 0 is tested; every other value takes the reload path.
     */
    public final int action;

    public OnActivityClickListener(WeatherDetailsActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            // The return keeps the close path from also starting a location request.
            activity.finish();
            return;
        }
        // As on opening the screen, the location is asked for only with a location permission.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Shown before the request, so it is up while the location is awaited; without a
            // permission neither the dialog nor the request happens.
            activity.loadingDialog.show();
            // Passing the activity scopes the success listener to it, so the callback is dropped
            // once the activity stops.
            LocationServices.getFusedLocationProviderClient(activity).getLastLocation().addOnSuccessListener(activity, new LocationListener(13, activity));
        }
    }
}
