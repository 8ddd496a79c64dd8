/*
 * Saves one on/off option from OptionActivity per action code, reading the checkbox state as it
 * stands after the click. Code 6 also applies the screen-on choice to the window at once, and any
 * other code closes the activity.
 */
package app.ui.listeners;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import com.melrozo.digitalcompass.finddirection.forandroid.activities.OptionActivity;

public final class OptionToggleListener implements View.OnClickListener {

    public final int action;

    public final OptionActivity activity;

    public OptionToggleListener(OptionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Each call passes the preference key, two further strings and the new checked
                // state to saveCheckPreference. The cast requires the bound view to be a CheckBox.
                activity.saveCheckPreference("is_true_heading_text", "checkTrueHeading", "unCheckTrueHeading", ((CheckBox) activity.binding.trueHeadingCheck).isChecked());
                break;
            case 1:
                activity.saveCheckPreference("is_axis_text", "checkAxis", "unCheckAxis", ((CheckBox) activity.binding.axisCheck).isChecked());
                break;
            case 2:
                activity.saveCheckPreference("is_magnectic_field_text", "checkMagneticField", "unCheckMagneticField", ((CheckBox) activity.binding.magneticFieldCheck).isChecked());
                break;
            case 3:
                activity.saveCheckPreference("is_angle_text", "checkAngle", "unCheckAngle", ((CheckBox) activity.binding.angleCheck).isChecked());
                break;
            case 4:
                activity.saveCheckPreference("is_meters_text", "checkMeters", "unCheckMeters", ((CheckBox) activity.binding.metersCheck).isChecked());
                break;
            case 5:
                activity.saveCheckPreference("is_location_text", "checkLocation", "unCheckLocation", ((CheckBox) activity.binding.locationCheck).isChecked());
                break;
            case 6:
                activity.saveCheckPreference("is_power_text", "checkPower", "unCheckPower", ((CheckBox) activity.binding.powerCheck).isChecked());
                // The checkbox is read again instead of reusing the saved value; both reads see
                // the same state within this click.
                boolean keepScreenOn = ((CheckBox) this.activity.binding.powerCheck).isChecked();
                Window window = this.activity.getWindow();
                // Adding the flag keeps the display on while this window is visible, and clearing
                // it restores the normal screen timeout.
                if (!keepScreenOn) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    break;
                } else {
                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    break;
                }
            default:
                this.activity.finish();
                break;
        }
    }
}
