/*
 * Action 0 copies the location fields shown by LocationActivity to the clipboard as one labelled
 * text. Any other action fetches the last known location and passes it to LocationResultCallback
 * with action 1, which shares it as a map link.
 */
package app.ui.listeners;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;

import com.melrozo.digitalcompass.finddirection.forandroid.R;
import com.melrozo.digitalcompass.finddirection.forandroid.activities.LocationActivity;

public final class LocationClickListener implements View.OnClickListener {

    public final int action;

    public final LocationActivity activity;

    public LocationClickListener(LocationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Each label string is followed directly by its field text, in the order address,
                // longitude, latitude, altitude, speed, with blank lines between entries.
                StringBuilder sb = new StringBuilder();
                sb.append(activity.getString(R.string.label_address));
                sb.append(activity.locationBinding.addressText.getText());
                sb.append("\n\n\n\n\n\n");
                sb.append(activity.getString(R.string.label_longitude));
                sb.append(activity.locationBinding.longitudeText.getText());
                sb.append("\n\n");
                sb.append(activity.getString(R.string.label_latitude));
                sb.append(activity.locationBinding.latitudeText.getText());
                sb.append("\n\n");
                sb.append(activity.getString(R.string.label_altitude));
                sb.append(activity.locationBinding.altitudeText.getText());
                sb.append("\n\n");
                sb.append(activity.getString(R.string.label_speed));
                sb.append(activity.locationBinding.speedText.getText());
                ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Weather Info", sb.toString()));
                Toast.makeText(activity, activity.getString(R.string.location_copied), Toast.LENGTH_SHORT).show();
                break;
            default:
                FusedLocationProviderClient locationClient = LocationServices.getFusedLocationProviderClient(activity);
                // Either fine or coarse permission is enough. With neither, the click does nothing
                // and no permission is requested.
                if ((ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                    // Because the listener is bound to the activity, it is removed when the
                    // activity stops. A null last location is handled inside the callback.
                    locationClient.getLastLocation().addOnSuccessListener(activity, new LocationResultCallback(activity, 1));
                    break;
                }
                break;
        }
    }
}
