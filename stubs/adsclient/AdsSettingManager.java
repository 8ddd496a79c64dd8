package adsclient;

import android.content.Context;

import com.google.android.gms.internal.ads.Qk;
import com.google.android.gms.internal.ads.X8;

import java.util.Collections;

/**
 * Stand-in for the mobile-ads SDK's setting manager. It contacts no server: initialising reports an
 * empty adapter status (no ad network is ready, nothing is served) to the initialisation callback.
 */
public final class AdsSettingManager {
    public final Context context;
    public Qk initializationCallback;
    public X8 adapterFactory;

    public AdsSettingManager(Context context) {
        this.context = context;
    }

    public void setInitializationCallback(Qk callback) throws android.os.RemoteException {
        this.initializationCallback = callback;
    }

    public void setAdapterFactory(X8 factory) throws android.os.RemoteException {
        this.adapterFactory = factory;
    }

    public void initialize() {
        if (initializationCallback != null) {
            initializationCallback.onInitialized(Collections.emptyMap());
        }
    }
}
