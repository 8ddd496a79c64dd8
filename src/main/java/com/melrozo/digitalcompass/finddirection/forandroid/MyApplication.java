/*
 * Sets up the app process: on attach it installs MultiDex, and in onCreate it publishes itself in
 * the static instance, starts the mobile ads SDK at most once through MobileAdsInitializer's
 * lock-guarded state, initializes Audience Network ads, then ServiceRegistry and Firebase
 * Analytics, and finally starts the StartupComponent. Activities read instance and call logEvent,
 * which reuses the cached FirebaseAnalytics or fetches it on first use. Each later startup stage
 * sits in its own try block, so a failure is printed and the next stage still runs.
 */
package com.melrozo.digitalcompass.finddirection.forandroid;

import services.StartupComponent;

import kotlin.jvm.internal.Intrinsics;

import callbacks.ApplicationHook;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.internal.ads.Ik;
import com.google.android.gms.internal.ads.Jk;
import com.google.android.gms.internal.ads.Qk;
import com.google.android.gms.internal.ads.V5;
import com.google.android.gms.internal.ads.X8;
import com.google.android.gms.internal.ads.gc;
import com.google.android.gms.internal.ads.nc;
import com.google.android.gms.internal.ads.o6;
import com.google.android.gms.internal.measurement.LogEventCall;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.firebase.analytics.FirebaseAnalytics;

import adsconfig.AdSettings;

import adsclient.AdsClientConfig;
import adsclient.AdsSettingManager;
import adsclient.MobileAdsInitializer;

import core.ServiceRegistry;

import startup.AdsInitializationListener;

import androidx.multidex.MultiDex;

public final class MyApplication extends Application {

    /**
     * Null until onCreate runs; activities call requireNonNull on it before logging.
     */
    public static MyApplication instance;
    public FirebaseAnalytics analytics;

    public MyApplication() {
        new ApplicationHook(this, 0);
    }

    /**
     * Queues one analytics event; any exception is printed and swallowed, so callers never fail
     * because of logging.
     */
    public final void logEvent(final String name, final Bundle params) {
        try {
            FirebaseAnalytics firebaseAnalytics = this.analytics;
            if (firebaseAnalytics != null) {
                MeasurementClient measurement = firebaseAnalytics.measurement;
                // getClass() throws NullPointerException when measurement is null, which the catch
                // below turns into a printed stack trace instead of queuing.
                measurement.getClass();
                measurement.queue(new LogEventCall(measurement, null, name, params, false));
            } else {
                // Reached when logEvent runs before onCreate set analytics; the fetched instance
                // is kept so later calls take the first branch.
                this.analytics = FirebaseAnalytics.getInstance(this);
                Intrinsics.checkNotNull(this.analytics);
                MeasurementClient measurement = this.analytics.measurement;
                measurement.getClass();
                measurement.queue(new LogEventCall(measurement, null, name, params, false));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initBaseContext(final Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Set first so anything started below can already reach MyApplication.instance.
        instance = this;

        AdsInitializationListener adCallback = new AdsInitializationListener();
        MobileAdsInitializer initializer = MobileAdsInitializer.getInstance();
        boolean startInitialization = false;
        // Three cases under the lock: already initializing, so only add the listener; not started,
        // so claim the start by setting initializing and remember that this call does the work;
        // already initialized, so only query the status. Deciding inside the lock means only one
        // caller begins initialization.
        synchronized (initializer.lock) {
            if (initializer.initializing) {
                initializer.listeners.add(adCallback);
            } else if (!initializer.initialized) {
                initializer.initializing = true;
                initializer.listeners.add(adCallback);
                startInitialization = true;
            } else {
                initializer.getInitializationStatus();
            }
        }
        if (startInitialization) {
            synchronized (initializer.settingsLock) {
                try {
                    initializer.createSettingManager(this);
                    ((AdsSettingManager) initializer.settingManager).setInitializationCallback(new Qk(1, initializer));
                    ((AdsSettingManager) initializer.settingManager).setAdapterFactory(new X8());
                    ((AdSettings) initializer.settings).getClass();
                    ((AdSettings) initializer.settings).getClass();
                } catch (RemoteException e) {
                    // A RemoteException while configuring the setting manager is reported and
                    // setup still goes on to start initialization below.
                    nc.h("MobileAdsSettingManager initialization failed", e);
                }
                V5.a(this);
                // Both hand-offs also need the V5.i9 flag true: o6.a true sends the work to gc.a,
                // otherwise o6.b true sends it to gc.b, and with neither it runs synchronously on
                // this thread.
                if (((Boolean) o6.a.p()).booleanValue() && ((Boolean) AdsClientConfig.instance.flags.get(V5.i9)).booleanValue()) {
                    nc.b("Initializing on bg thread");
                    gc.a.execute(new Ik(25, initializer, this));
                } else if (((Boolean) o6.b.p()).booleanValue() && ((Boolean) AdsClientConfig.instance.flags.get(V5.i9)).booleanValue()) {
                    gc.b.execute(new Jk(27, initializer, this));
                } else {
                    nc.b("Initializing on calling thread");
                    initializer.startInitialization(this);
                }
            }
        }

        // Kept in its own try so an Audience Network failure does not skip registry and analytics
        // setup.
        try {
            AudienceNetworkAds.initialize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The registry must be initialized before getInstance() fetches StartupComponent two
            // lines below.
            ServiceRegistry.initialize(this);
            this.analytics = FirebaseAnalytics.getInstance(this);
            ServiceRegistry.getInstance().get(StartupComponent.class).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void attachBaseContext(final Context base) {
        // Throws at once if the system passes a null base context.
        Intrinsics.checkNotNullParameter(base, "base");
        initBaseContext(base);
        MultiDex.install(this);
    }
}
