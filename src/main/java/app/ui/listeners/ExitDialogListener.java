/*
 * Handles a dialog click according to the action code fixed at construction; the index of the
 * clicked button is ignored.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.melrozo.digitalcompass.finddirection.forandroid.activities.MainActivity;

public final class ExitDialogListener implements DialogInterface.OnClickListener {

    public final int action;

    public final MainActivity activity;

    public ExitDialogListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Codes 0 and 2 open the app settings screen. Code 1 and every other value close this
        // activity and every activity below it in the task through finishAffinity.
        switch (this.action) {
            case 0:
                MainActivity.openAppSettings(this.activity);
                break;
            case 1:
                this.activity.finishAffinity();
                break;
            case 2:
                MainActivity.openAppSettings(this.activity);
                break;
            default:
                this.activity.finishAffinity();
                break;
        }
    }
}
