/*
 * Action 0 saves the chosen language and its list position, applies that language as the default
 * and resource locale, sets a first-start flag, and moves on to either the main or the start
 * screen. Any other action behaves like the back button.
 */
package app.ui.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;

import com.melrozo.digitalcompass.finddirection.forandroid.activities.LanguageActivity;
import com.melrozo.digitalcompass.finddirection.forandroid.activities.MainActivity;
import com.melrozo.digitalcompass.finddirection.forandroid.activities.StartActivity;

import java.util.Locale;

public final class LanguageSelectListener implements View.OnClickListener {

    public final int action;

    public final LanguageActivity activity;

    public LanguageSelectListener(LanguageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Log.i("LangTag", "Selected Index :: " + activity.selectedLangPos);
                // Each value goes through its own editor and synchronous commit, so both are
                // written before this activity is replaced.
                SharedPreferences.Editor languageEditor = activity.preferenceStore.preferences.edit();
                languageEditor.putString("SELECTED_LANG", activity.selectedLang);
                languageEditor.commit();
                SharedPreferences.Editor positionEditor = activity.preferenceStore.preferences.edit();
                positionEditor.putInt("SELECTED_LANG_POS", activity.selectedLangPos);
                positionEditor.commit();
                // Both the JVM default locale and the activity's resource configuration are
                // switched, using the display metrics of the application's resources.
                Locale locale = new Locale(activity.selectedLang);
                Locale.setDefault(locale);
                Configuration configuration = new Configuration();
                configuration.setLocale(locale);
                activity.getResources().updateConfiguration(configuration, activity.getApplicationContext().getResources().getDisplayMetrics());
                SharedPreferences.Editor firstStartEditor = activity.preferenceStore.preferences.edit();
                firstStartEditor.putBoolean("IS_FIRST_START", true);
                firstStartEditor.commit();
                boolean startPassed = false;
                // A failed read, for example when the key holds a non-boolean value, is treated as
                // false, which sends the user to StartActivity.
                try {
                    startPassed = activity.preferenceStore.preferences.getBoolean("is_start_activity", false);
                } catch (Exception ignored) {
                }
                activity.startActivity(startPassed ? new Intent(activity, MainActivity.class) : new Intent(activity, StartActivity.class));
                activity.finish();
                break;
            default:
                this.activity.onBackPressed();
                break;
        }
    }
}
