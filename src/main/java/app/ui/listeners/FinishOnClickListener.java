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

/**
 * One listener class serves several screens. The action picks the activity type to cast to, so the
 * activity passed in must match the action or the cast throws ClassCastException.
 */
public final class FinishOnClickListener implements View.OnClickListener {

    public final int action;

    public final AppCompatActivity activity;

    public FinishOnClickListener(AppCompatActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Actions 0 to 7 map to the listed activities. Any other value, including negatives, is
        // treated as VintageCompassActivity.
        switch (this.action) {
            case 0:
                int i = AviationCompassActivity.DEFAULT_MODE;
                ((AviationCompassActivity) this.activity).finish();
                break;
            case 1:
                int i2 = CalibrateActivity.DEFAULT_MODE;
                ((CalibrateActivity) this.activity).finish();
                break;
            case 2:
                int i3 = CameraCompassActivity.INITIAL_INDEX;
                ((CameraCompassActivity) this.activity).finish();
                break;
            case 3:
                int i4 = DigitalCompassActivity.DEFAULT_VALUE;
                ((DigitalCompassActivity) this.activity).finish();
                break;
            case 4:
                int i5 = ForecastActivity.DEFAULT_VALUE;
                ((ForecastActivity) this.activity).finish();
                break;
            case 5:
                int i6 = MapCompassActivity.DEFAULT_VALUE;
                ((MapCompassActivity) this.activity).finish();
                break;
            case 6:
                int i7 = QiblaCompassActivity.DEFAULT_STATE;
                ((QiblaCompassActivity) this.activity).finish();
                break;
            case 7:
                int i8 = SensorActivity.DEFAULT_STATE;
                ((SensorActivity) this.activity).finish();
                break;
            default:
                int i9 = VintageCompassActivity.defaultIndex;
                ((VintageCompassActivity) this.activity).finish();
                break;
        }
    }
}
