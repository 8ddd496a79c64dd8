/*
 * Routes the launch to the first onboarding step that is not finished, by reading three boolean
 * flags that count as false when absent. The checks run in a fixed order, so a flag only matters
 * once every earlier flag is set. For example, a stored start flag with no language flag still
 * opens the language screen. The splash finishes after starting the next screen.
 */
package tasks;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import app.storage.PreferenceStore;

import com.melrozo.digitalcompass.finddirection.forandroid.activities.LanguageActivity;
import com.melrozo.digitalcompass.finddirection.forandroid.activities.MainActivity;
import com.melrozo.digitalcompass.finddirection.forandroid.activities.PermissionsActivity;
import com.melrozo.digitalcompass.finddirection.forandroid.activities.StartActivity;

/**
 * Runs once the splash delay is over: opens the first screen the user has not passed yet and
 * finishes the splash. The language screen comes first, then the start screen, then the
 * permissions screen; once all three are done the home screen opens.
 */
public final class SplashDelayRunnable implements Runnable {

    public final int kind;
    public final Activity activity;

    public SplashDelayRunnable(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        SharedPreferences preferences = PreferenceStore.getInstance(activity).preferences;
        Intent intent;
        // IS_FIRST_START is set by the language screen once a language is confirmed.
        if (!preferences.getBoolean("IS_FIRST_START", false)) {
            intent = new Intent(activity, LanguageActivity.class);
            // The extra records that the language screen was opened from the splash.
            intent.putExtra("isFrom", "SplashScreenActivity");
        } else if (!preferences.getBoolean("is_start_activity", false)) {
            intent = new Intent(activity, StartActivity.class);
        } else if (!preferences.getBoolean("is_permissions_activity", false)) {
            intent = new Intent(activity, PermissionsActivity.class);
        } else {
            intent = new Intent(activity, MainActivity.class);
        }
        activity.startActivity(intent);
        // Finishing keeps the splash off the back stack, so Back from the next screen does not
        // return to it.
        activity.finish();
    }
}
