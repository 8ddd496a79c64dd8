package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preference singleton: one SharedPreferences file holding the language, the launch flags
 * and the Options screen's choices.
 */
public final class PreferenceStore {

    private static PreferenceStore instance;

    public final SharedPreferences preferences;

    private PreferenceStore(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("compass_preferences", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
