/*
 * Closes an activity when a view is clicked. The constructor's action code chooses which activity
 * class the stored reference is cast to before finish is called.
 */
package app.ui.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.melrozo.digitalcompass.finddirection.forandroid.activities.AviationCompassActivity;
import com.melrozo.digitalcompass.finddirection.forandroid.activities.CalibrateActivity;
import com.melrozo.digitalcompass.finddirection.forandroid.activities.CameraCompassActivity;
import com.melrozo.digitalcompass.finddirection.forandroid.activities.DigitalCompassActivity;
import com.melrozo.digitalcompass.finddirection.forandroid.activities.ForecastActivity;
import com.melrozo.digitalcompass.finddirection.forandroid.activities.MapCompassActivity;
import com.melrozo.digitalcompass.finddirection.forandroid.activities.QiblaCompassActivity;
import com.melrozo.digitalcompass.finddirection.forandroid.activities.SensorActivity;
import com.melrozo.digitalcompass.finddirection.forandroid.activities.VintageCompassActivity;

public final class FinishOnClickListener implements View.OnClickListener {

    public final int action;

    /**
     * Held as the common base type; the switch narrows it to one concrete class per action code.
     */
    public final AppCompatActivity activity;

    public FinishOnClickListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The action code must match the activity's real class. For example, action 3 used with a
        // CameraCompassActivity throws ClassCastException, because case 3 casts to
        // DigitalCompassActivity. Codes 0 to 7 cover the classes listed in order.
        switch (this.action) {
            case 0:
                ((AviationCompassActivity) this.activity).finish();
                break;
            case 1:
                ((CalibrateActivity) this.activity).finish();
                break;
            case 2:
                ((CameraCompassActivity) this.activity).finish();
                break;
            case 3:
                ((DigitalCompassActivity) this.activity).finish();
                break;
            case 4:
                ((ForecastActivity) this.activity).finish();
                break;
            case 5:
                ((MapCompassActivity) this.activity).finish();
                break;
            case 6:
                ((QiblaCompassActivity) this.activity).finish();
                break;
            case 7:
                ((SensorActivity) this.activity).finish();
                break;
            // Any code above 7 or below 0 lands here, so the activity must then be a
            // VintageCompassActivity.
            default:
                ((VintageCompassActivity) this.activity).finish();
                break;
        }
    }
}
