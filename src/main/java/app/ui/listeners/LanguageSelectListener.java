package app.ui.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;

import app.storage.PreferenceStore;

import com.melrozo.digitalcompass.finddirection.forandroid.activities.LanguageActivity;
import com.melrozo.digitalcompass.finddirection.forandroid.activities.MainActivity;
import com.melrozo.digitalcompass.finddirection.forandroid.activities.StartActivity;

import java.util.Locale;

/**
 * Action 0 confirms the chosen language; any other value behaves like the back button.
 */
public final class LanguageSelectListener implements View.OnClickListener {

    public final int action;

    public final LanguageActivity activity;

    public LanguageSelectListener(LanguageActivity languageActivity, int i) {
        this.action = i;
        this.activity = languageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int i = LanguageActivity.DEFAULT_VALUE;
                LanguageActivity languageActivity = this.activity;
                StringBuilder sb = new StringBuilder("Selected Index :: ");
                sb.append(languageActivity.selectedLangPos);
                Log.i("LangTag", sb.toString());
                PreferenceStore preferenceStore = languageActivity.preferenceStore;
                String str = languageActivity.selectedLang;
                SharedPreferences sharedPreferences = (SharedPreferences) preferenceStore.preferences;
                SharedPreferences.Editor editorEdit = sharedPreferences.edit();
                editorEdit.putString("SELECTED_LANG", str);
                // commit() writes synchronously, so both values are stored before this screen is
                // replaced.
                editorEdit.commit();
                PreferenceStore preferenceStore2 = languageActivity.preferenceStore;
                int iIntValue = languageActivity.selectedLangPos;
                SharedPreferences sharedPreferences2 = (SharedPreferences) preferenceStore2.preferences;
                SharedPreferences.Editor editorEdit2 = sharedPreferences2.edit();
                editorEdit2.putInt("SELECTED_LANG_POS", iIntValue);
                editorEdit2.commit();
                // selectedLang is used as the locale's language. Locale.setDefault changes
                // formatting process-wide, and updateConfiguration makes resources loaded after
                // this use the chosen language.
                Locale locale = new Locale(languageActivity.selectedLang);
                Locale.setDefault(locale);
                Configuration configuration = new Configuration();
                configuration.setLocale(locale);
                languageActivity.getResources().updateConfiguration(configuration, languageActivity.getApplicationContext().getResources().getDisplayMetrics());
                SharedPreferences.Editor editorEdit3 = ((SharedPreferences) languageActivity.preferenceStore.preferences).edit();
                // Set to true on every confirm, not only the first time.
                editorEdit3.putBoolean("IS_FIRST_START", true);
                editorEdit3.commit();
                PreferenceStore preferenceStore3 = languageActivity.preferenceStore;
                preferenceStore3.getClass();
                // A missing key or a failed read falls back to false, which routes the user to
                // StartActivity.
                boolean z = false;
                try {
                    z = ((SharedPreferences) preferenceStore3.preferences).getBoolean("is_start_activity", false);
                } catch (Exception unused) {
                }
                languageActivity.startActivity(z ? new Intent(languageActivity, (Class<?>) MainActivity.class) : new Intent(languageActivity, (Class<?>) StartActivity.class));
                // Finishing keeps the language picker off the back stack.
                languageActivity.finish();
                break;
            default:
                int i2 = LanguageActivity.DEFAULT_VALUE;
                this.activity.onBackPressed();
                break;
        }
    }
}
