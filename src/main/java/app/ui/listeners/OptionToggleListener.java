package app.ui.listeners;

import android.view.View;
import android.view.Window;
import android.widget.CheckBox;

import com.melrozo.digitalcompass.finddirection.forandroid.activities.OptionActivity;

/**
 * Actions 0 to 6 each save one checkbox; any other value closes the screen.
 */
public final class OptionToggleListener implements View.OnClickListener {

    public final int action;

    public final OptionActivity activity;

    public OptionToggleListener(OptionActivity optionActivity, int i) {
        this.action = i;
        this.activity = optionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                OptionActivity optionActivity = this.activity;
                // A CheckBox has already toggled when onClick runs, so isChecked() is the new
                // state.
                optionActivity.saveCheckPreference("is_true_heading_text", "checkTrueHeading", "unCheckTrueHeading", ((CheckBox) optionActivity.binding.trueHeadingCheck).isChecked());
                break;
            case 1:
                OptionActivity optionActivity2 = this.activity;
                optionActivity2.saveCheckPreference("is_axis_text", "checkAxis", "unCheckAxis", ((CheckBox) optionActivity2.binding.axisCheck).isChecked());
                break;
            case 2:
                OptionActivity optionActivity3 = this.activity;
                // Changing this key's spelling would orphan values already saved under it.
                optionActivity3.saveCheckPreference("is_magnectic_field_text", "checkMagneticField", "unCheckMagneticField", ((CheckBox) optionActivity3.binding.magneticFieldCheck).isChecked());
                break;
            case 3:
                OptionActivity optionActivity4 = this.activity;
                optionActivity4.saveCheckPreference("is_angle_text", "checkAngle", "unCheckAngle", ((CheckBox) optionActivity4.binding.angleCheck).isChecked());
                break;
            case 4:
                OptionActivity optionActivity5 = this.activity;
                optionActivity5.saveCheckPreference("is_meters_text", "checkMeters", "unCheckMeters", ((CheckBox) optionActivity5.binding.metersCheck).isChecked());
                break;
            case 5:
                OptionActivity optionActivity6 = this.activity;
                optionActivity6.saveCheckPreference("is_location_text", "checkLocation", "unCheckLocation", ((CheckBox) optionActivity6.binding.locationCheck).isChecked());
                break;
            case 6:
                OptionActivity optionActivity7 = this.activity;
                optionActivity7.saveCheckPreference("is_power_text", "checkPower", "unCheckPower", ((CheckBox) optionActivity7.binding.powerCheck).isChecked());
                // The window flag is made to follow the box just saved.
                boolean zIsChecked = ((CheckBox) this.activity.binding.powerCheck).isChecked();
                Window window = this.activity.getWindow();
                // 128 keeps the screen on
                if (!zIsChecked) {
                    window.clearFlags(128);
                    break;
                } else {
                    window.addFlags(128);
                    break;
                }
            default:
                int i = OptionActivity.DEFAULT_VALUE;
                this.activity.finish();
                break;
        }
    }
}
