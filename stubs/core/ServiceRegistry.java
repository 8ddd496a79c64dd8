package core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.firebase.messaging.FirebaseMessaging;

import events.EventBus;

import java.util.HashMap;
import java.util.Map;

import services.StartupComponent;

/**
 * Stand-in for the default Firebase app: the application context, the app's data-collection
 * default, an event bus, and the components made for the app on first request.
 */
public final class ServiceRegistry {
    private static final String DATA_COLLECTION_KEY = "firebase_data_collection_default_enabled";
    private static ServiceRegistry instance;

    public final Context context;
    public final EventBus events = new EventBus();
    private final Map<Class<?>, Object> components = new HashMap<>();
    private Boolean dataCollectionDefault;

    private ServiceRegistry(Context context) {
        this.context = context;
    }

    /** One app per application context. */
    public static synchronized ServiceRegistry initialize(Context context) {
        Context appContext = context.getApplicationContext();
        // A different application context replaces the app here; Firebase's initializeApp returns
        // the existing default app instead.
        if (instance == null || instance.context != appContext) {
            instance = new ServiceRegistry(appContext);
        }
        return instance;
    }

    public static synchronized ServiceRegistry getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default ServiceRegistry is not initialized in this process. Call ServiceRegistry.initialize(Context) first.");
        }
        return instance;
    }

    public synchronized <T> T get(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            if (type == StartupComponent.class) {
                component = new StartupComponent(this);
            } else if (type == FirebaseMessaging.class) {
                component = new FirebaseMessaging(this, events);
            } else {
                throw new IllegalArgumentException("No component for " + type.getName());
            }
            components.put(type, component);
        }
        return type.cast(component);
    }

    public void ensureAlive() {
        if (instance != this) {
            throw new IllegalStateException("ServiceRegistry was deleted");
        }
    }

    /** The value set at run time, else the manifest metadata, else enabled. */
    public synchronized boolean isDataCollectionDefault() {
        if (dataCollectionDefault != null) {
            return dataCollectionDefault;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.containsKey(DATA_COLLECTION_KEY)) {
                return info.metaData.getBoolean(DATA_COLLECTION_KEY);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // No metadata: the default below applies.
        }
        return true;
    }

    /** Changes the default and tells the handlers subscribed to the change. */
    public void setDataCollectionDefault(boolean enabled) {
        synchronized (this) {
            // The choice stays in memory only, so a restart falls back to the manifest value;
            // Firebase saves it in shared preferences.
            dataCollectionDefault = enabled;
        }
        events.publish(events.defaultKey, enabled);
    }
}
