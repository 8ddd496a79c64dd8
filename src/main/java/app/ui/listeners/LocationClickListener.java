package app.ui.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.location.LocationClient;
import app.services.LocationClients;

import com.melrozo.digitalcompass.finddirection.forandroid.activities.LocationActivity;

/**
 * Action 0 copies the displayed location to the clipboard; any other value shares the last known
 * location.
 */
public final class LocationClickListener implements View.OnClickListener {

    public final int action;

    public final LocationActivity activity;

    public LocationClickListener(LocationActivity locationActivity, int i) {
        this.action = i;
        this.activity = locationActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i = LocationActivity.DEFAULT_VALUE;
                LocationActivity locationActivity = this.activity;
                StringBuilder sb = new StringBuilder();
                // Each section is a string-resource label followed by the view's current text, so
                // the copy matches the screen, blanks included when nothing has been filled in
                // yet.
                sb.append(locationActivity.getString(2131755046));
                sb.append((Object) ((TextView) locationActivity.locationBinding.addressText).getText());
                sb.append("\n\n\n\n\n\n");
                sb.append(locationActivity.getString(2131755156));
                sb.append((Object) ((TextView) locationActivity.locationBinding.longitudeText).getText());
                sb.append("\n\n");
                sb.append(locationActivity.getString(2131755148));
                sb.append((Object) ((TextView) locationActivity.locationBinding.latitudeText).getText());
                sb.append("\n\n");
                sb.append(locationActivity.getString(2131755055));
                sb.append((Object) ((TextView) locationActivity.locationBinding.altitudeText).getText());
                sb.append("\n\n");
                sb.append(locationActivity.getString(2131755305));
                sb.append((Object) ((TextView) locationActivity.locationBinding.speedText).getText());
                ((ClipboardManager) locationActivity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Weather Info", sb.toString()));
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(locationActivity, locationActivity.getString(2131755100), 0).show();
                break;
            default:
                int i2 = LocationActivity.DEFAULT_VALUE;
                LocationActivity locationActivity2 = this.activity;
                locationActivity2.getClass();
                LocationClient locationClient = LocationClients.create(locationActivity2);
                // Either fine or coarse permission is enough. With neither, the click does nothing
                // and no request is made.
                if ((ContextCompat.checkSelfPermission(locationActivity2, "android.permission.ACCESS_FINE_LOCATION") == 0) || (ContextCompat.checkSelfPermission(locationActivity2, "android.permission.ACCESS_COARSE_LOCATION") == 0)) {
                    // Action 1 of LocationResultCallback is the share branch.
                    locationClient.getLastLocation().addOnSuccessListener(locationActivity2, new LocationResultCallback(locationActivity2, 1));
                    break;
                }
                break;
        }
    }
}
