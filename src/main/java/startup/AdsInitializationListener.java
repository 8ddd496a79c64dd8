/*
 * Listener handed to the ads initialiser. Its only job is to log the adapter status map as one
 * debug line, under a tag of its own rather than DebugLog's.
 */
package startup;

import android.util.Log;

import java.util.Map;

import adsclient.MobileAdsInitializer;

/** The app's mobile-ads start-up listener: logs each adapter's state once initialisation ends. */
public final class AdsInitializationListener implements MobileAdsInitializer.Listener {

    @Override
    public void onInitializationComplete(Map<String, String> status) {
        Log.d("MyApplication", "Ads initialised, adapters: " + status);
    }
}
