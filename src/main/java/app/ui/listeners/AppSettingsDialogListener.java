package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.melrozo.digitalcompass.finddirection.forandroid.activities.PermissionsActivity;

/**
 * Any button opens this app's system details page, where permissions can be changed by hand. The
 * button index is ignored.
 */
public final class AppSettingsDialogListener implements DialogInterface.OnClickListener {

    public final PermissionsActivity activity;

    public AppSettingsDialogListener(PermissionsActivity permissionsActivity) {
        this.activity = permissionsActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = PermissionsActivity.DEFAULT_VALUE;
        this.activity.getClass();
        PermissionsActivity permissionsActivity = this.activity;
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // A "package:" URI with this app's package name selects its own details page.
        intent.setData(Uri.fromParts("package", permissionsActivity.getPackageName(), null));
        permissionsActivity.startActivity(intent);
    }
}
