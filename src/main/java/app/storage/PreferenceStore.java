package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preference singleton: one SharedPreferences file holding the language, the launch flags
 * and the Options screen's choices.
 */
public final class PreferenceStore {

    /**
     * One instance per application context. getInstance replaces it when the context differs.
     */
    private static PreferenceStore instance;

    private final Context application;
    public final SharedPreferences preferences;

    private PreferenceStore(Context application) {
        this.application = application;
        // Every user reads and writes the same private "compass_preferences" file through this
        // object.
        preferences = application.getSharedPreferences("compass_preferences", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceStore getInstance(Context context) {
        // Keeping only the application context means an activity passed in is never held by the
        // singleton.
        Context application = context.getApplicationContext();
        // A different application context replaces the instance, so the stored context always
        // matches the latest caller's application.
        if (instance == null || instance.application != application) {
            instance = new PreferenceStore(application);
        }
        return instance;
    }

    /**
     * Returns the same object as the public field.
     */
    public SharedPreferences getPreferences() {
        return preferences;
    }
}
