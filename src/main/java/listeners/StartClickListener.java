/*
 * Click handler for the start screen's two buttons, where the action code fixed at construction
 * picks the branch on every click. The start branch stores its own flag in the shared preference
 * store before it reads the permissions flag. The splash routing reads these same two flags on the
 * next launch, so it will skip the start screen from then on.
 */
package listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import app.storage.PreferenceStore;

import com.melrozo.digitalcompass.finddirection.forandroid.R;
import com.melrozo.digitalcompass.finddirection.forandroid.activities.MainActivity;
import com.melrozo.digitalcompass.finddirection.forandroid.activities.PermissionsActivity;
import com.melrozo.digitalcompass.finddirection.forandroid.activities.StartActivity;

/**
 * Action 0 is the start button: it marks the start screen as passed and opens the permissions
 * screen, or the home screen when permissions were already passed. Any other action opens the
 * privacy policy page in a browser.
 */
public final class StartClickListener implements View.OnClickListener {

    public final int action;

    public final StartActivity activity;

    public StartClickListener(StartActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                SharedPreferences preferences = PreferenceStore.getInstance(activity).preferences;
                // commit() writes at once, so the flag is stored before the next screen opens. The
                // splash routing checks this same key.
                preferences.edit().putBoolean("is_start_activity", true).commit();
                // A missing key reads as false, so a user who has not passed permissions is sent
                // to the permissions screen.
                boolean permissionsPassed = preferences.getBoolean("is_permissions_activity", false);
                activity.startActivity(new Intent(activity, permissionsPassed ? MainActivity.class : PermissionsActivity.class));
                // Finishing keeps the start screen off the back stack.
                activity.finish();
                break;
            default:
                // Every action other than 0, negative values included, lands here.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_link))));
                break;
        }
    }
}
