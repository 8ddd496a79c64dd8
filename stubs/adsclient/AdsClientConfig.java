package adsclient;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.o6;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the mobile-ads SDK's client configuration: the flag values in force. */
public final class AdsClientConfig {

    /** Flag values: an override loaded from the ads flag preferences, else the flag's default. */
    public static final class Flags {
        private final Map<String, Object> overrides = new HashMap<>();

        public synchronized Object get(o6 flag) {
            Object value = overrides.get(flag.key);
            return value != null ? value : flag.defaultValue;
        }

        public synchronized void load(SharedPreferences preferences) {
            overrides.clear();
            overrides.putAll(preferences.getAll());
        }
    }

    public static final AdsClientConfig instance = new AdsClientConfig();

    public final Flags flags = new Flags();
}
