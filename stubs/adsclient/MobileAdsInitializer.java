package adsclient;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the mobile-ads SDK's initialiser singleton. No ad is ever served or paid here:
 * initialisation only runs the setting manager, which reports that no mediation adapter is ready,
 * and then tells every waiting listener.
 */
public final class MobileAdsInitializer {

    /** Told once when initialisation completes, with each adapter's state by name. */
    public interface Listener {
        void onInitializationComplete(Map<String, String> status);
    }

    private static MobileAdsInitializer instance;

    public final Object lock = new Object();
    public final Object settingsLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final List<Object> listeners = new ArrayList<>();
    public Object settingManager;
    public Object settings = new adsconfig.AdSettings();
    private Map<String, String> status;

    public static synchronized MobileAdsInitializer getInstance() {
        if (instance == null) {
            instance = new MobileAdsInitializer();
        }
        return instance;
    }

    public Map<String, String> getInitializationStatus() {
        synchronized (lock) {
            if (!initialized) {
                throw new IllegalStateException("MobileAds is not initialized.");
            }
            return status;
        }
    }

    public void createSettingManager(Context context) throws android.os.RemoteException {
        if (settingManager == null) {
            settingManager = new AdsSettingManager(context.getApplicationContext());
        }
    }

    public void startInitialization(Context context) {
        ((AdsSettingManager) settingManager).initialize();
    }

    /** Called back by the setting manager; the waiting listeners are told once, outside the lock. */
    public void onInitialized(Map<String, String> result) {
        List<Object> waiting;
        synchronized (lock) {
            status = result;
            initializing = false;
            initialized = true;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Object listener : waiting) {
            ((Listener) listener).onInitializationComplete(result);
        }
    }
}
