package app.ui.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.storage.PreferenceStore;

import com.melrozo.digitalcompass.finddirection.forandroid.activities.MainActivity;
import com.melrozo.digitalcompass.finddirection.forandroid.activities.PermissionsActivity;

/**
 * Action 0 handles location, 1 camera and 2 notifications; any other value continues to
 * MainActivity.
 */
public final class PermissionClickListener implements View.OnClickListener {

    public final int action;

    public final PermissionsActivity activity;

    public PermissionClickListener(PermissionsActivity permissionsActivity, int i) {
        this.action = i;
        this.activity = permissionsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i = PermissionsActivity.DEFAULT_VALUE;
                PermissionsActivity permissionsActivity = this.activity;
                permissionsActivity.getClass();
                // Both location permissions must be granted to mark it here. Otherwise both are
                // requested together under code 1001.
                if (ContextCompat.checkSelfPermission(permissionsActivity, "android.permission.ACCESS_FINE_LOCATION") == 0 && ContextCompat.checkSelfPermission(permissionsActivity, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                    ((SwitchCompat) permissionsActivity.binding.locationSwitch).setChecked(true);
                    // The switch and flag change only on this path, never after a request from
                    // this listener.
                    permissionsActivity.locationGranted = true;
                    break;
                } else {
                    ActivityCompat.requestPermissions(permissionsActivity, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 1001);
                    break;
                }
            case 1:
                int i2 = PermissionsActivity.DEFAULT_VALUE;
                PermissionsActivity permissionsActivity2 = this.activity;
                permissionsActivity2.getClass();
                // -1 means denied. Code 100 identifies this request when the result arrives.
                if (ContextCompat.checkSelfPermission(permissionsActivity2, "android.permission.CAMERA") == -1) {
                    ActivityCompat.requestPermissions(permissionsActivity2, new String[]{"android.permission.CAMERA"}, 100);
                    break;
                } else {
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(permissionsActivity2, "Permission Already Granted", 0).show();
                    break;
                }
            case 2:
                int i3 = PermissionsActivity.DEFAULT_VALUE;
                PermissionsActivity permissionsActivity3 = this.activity;
                permissionsActivity3.getClass();
                // Only a grant makes this click do nothing; the request uses code 123.
                if (ContextCompat.checkSelfPermission(permissionsActivity3, "android.permission.POST_NOTIFICATIONS") != 0) {
                    ActivityCompat.requestPermissions(permissionsActivity3, new String[]{"android.permission.POST_NOTIFICATIONS"}, 123);
                    break;
                }
                break;
            default:
                int i4 = PermissionsActivity.DEFAULT_VALUE;
                PermissionsActivity permissionsActivity4 = this.activity;
                permissionsActivity4.getClass();
                PreferenceStore preferenceStore = PreferenceStore.getInstance(permissionsActivity4);
                SharedPreferences.Editor editorEdit = ((SharedPreferences) preferenceStore.preferences).edit();
                // The flag is committed before MainActivity starts. Finishing keeps this screen
                // off the back stack.
                editorEdit.putBoolean("is_permissions_activity", true);
                editorEdit.commit();
                permissionsActivity4.startActivity(new Intent(permissionsActivity4, (Class<?>) MainActivity.class));
                permissionsActivity4.finish();
                break;
        }
    }
}
