/*
 * On any dialog button press, opens the system details screen for this app, using a package: URI
 * built from the activity's own package name, so the user can change its permissions there.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.melrozo.digitalcompass.finddirection.forandroid.activities.PermissionsActivity;

public final class AppSettingsDialogListener implements DialogInterface.OnClickListener {

    public final PermissionsActivity activity;

    public AppSettingsDialogListener(PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
        this.activity.startActivity(intent);
    }
}
