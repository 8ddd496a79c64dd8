/*
 * Handles every click on the settings screen, choosing by the action number given at construction.
 * Each action closes the screen, shares the app, shows the rate dialog or starts another screen or
 * a view of the privacy page.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melrozo.digitalcompass.finddirection.forandroid.R;
import com.melrozo.digitalcompass.finddirection.forandroid.activities.CalibrateActivity;
import com.melrozo.digitalcompass.finddirection.forandroid.activities.LanguageActivity;
import com.melrozo.digitalcompass.finddirection.forandroid.activities.OptionActivity;
import com.melrozo.digitalcompass.finddirection.forandroid.activities.SensorActivity;
import com.melrozo.digitalcompass.finddirection.forandroid.activities.SettingsActivity;
import com.melrozo.digitalcompass.finddirection.forandroid.fragment.RateUsDialogFragment;

/**
 * Action 0 is the back button; 1 to 7 are the settings rows: 1 language, 2 share the app, 3 rate
 * us, 4 privacy policy, 5 calibrate, 6 sensor and 7 options.
 */
public final class SettingsItemClickListener implements View.OnClickListener {

    /**
     * Fixed per listener, so the screen makes one listener per row.
     */
    public final int action;

    public final SettingsActivity activity;

    public SettingsItemClickListener(SettingsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Actions 1 to 6 have their own cases; default covers 7 and any other value, which all
        // open the options screen.
        switch (this.action) {
            case 0:
                activity.finish();
                break;
            case 1:
                // The language screen shows its back button and closes on back when opened from
                // here.
                Intent languageIntent = new Intent(activity, LanguageActivity.class);
                // The key and value are string literals that must stay as they are for the
                // language screen to treat the launch as coming from settings.
                languageIntent.putExtra("isFrom", "SettingActivity");
                activity.startActivity(languageIntent);
                break;
            case 2:
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // Built from the package name, so the shared text follows the app id with no code
                // change.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                // The chooser makes the user pick a target app each time rather than using a
                // default.
                activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
                break;
            case 3:
                // A new fragment is made on each click and shown under the tag "RateUsDialog"
                // through the support fragment manager.
                new RateUsDialogFragment().show(activity.getSupportFragmentManager(), "RateUsDialog");
                break;
            case 4:
                // The address comes from a string resource, so it can change without touching this
                // code.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_link))));
                break;
            case 5:
                activity.startActivity(new Intent(activity, CalibrateActivity.class));
                break;
            case 6:
                activity.startActivity(new Intent(activity, SensorActivity.class));
                break;
            default:
                // No extras are passed, unlike the language case.
                activity.startActivity(new Intent(activity, OptionActivity.class));
                break;
        }
    }
}
