/*
 * Handles the buttons of PermissionsActivity by action code: 0 asks for location, 1 for camera,
 * and 2 for notifications. Any other code records that the permission screen was passed and moves
 * on to MainActivity. The activity's permission-result callback answers each request, telling them
 * apart by request code.
 */
package app.ui.listeners;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.storage.PreferenceStore;

import com.melrozo.digitalcompass.finddirection.forandroid.activities.MainActivity;
import com.melrozo.digitalcompass.finddirection.forandroid.activities.PermissionsActivity;

public final class PermissionClickListener implements View.OnClickListener {

    public final int action;

    public final PermissionsActivity activity;

    public PermissionClickListener(PermissionsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Fine and coarse must both be granted to turn the switch on directly. If only
                // coarse is granted, both permissions are requested again.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    ((SwitchCompat) activity.binding.locationSwitch).setChecked(true);
                    activity.locationGranted = true;
                    break;
                } else {
                    // Request code 1001 identifies this location request when its result arrives.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1001);
                    break;
                }
            case 1:
                // Code 100 identifies this request when the result arrives.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 100);
                    break;
                } else {
                    Toast.makeText(activity, "Permission Already Granted", Toast.LENGTH_SHORT).show();
                    break;
                }
            case 2:
                // If the permission is already granted, the click does nothing and shows no
                // message, unlike the camera case.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 123);
                    break;
                }
                break;
            default:
                // commit writes synchronously, so the flag is stored before MainActivity starts.
                // finish then removes this screen from the back stack.
                SharedPreferences.Editor editor = PreferenceStore.getInstance(activity).preferences.edit();
                editor.putBoolean("is_permissions_activity", true);
                editor.commit();
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                break;
        }
    }
}
