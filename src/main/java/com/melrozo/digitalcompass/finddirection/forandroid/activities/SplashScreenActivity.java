/*
 * Shows a full-screen splash layout after checking that its progress bar and title exist, and
 * throws a NullPointerException naming the first one missing. On success it logs a load event,
 * reads the stored language preference, and posts a SplashDelayRunnable to the main thread to run
 * four seconds later.
 */
package com.melrozo.digitalcompass.finddirection.forandroid.activities;

import tasks.SplashDelayRunnable;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melrozo.digitalcompass.finddirection.forandroid.MyApplication;
import com.melrozo.digitalcompass.finddirection.forandroid.R;

import androidx.viewbinding.ViewBindings;

import databinding.ResourceHolder;

import logging.DebugLog;

import app.storage.PreferenceStore;

public final class SplashScreenActivity extends AppCompatActivity {

    public static final int defaultIndex = 0;
    /**
     * Wraps the inflated root. onCreate reads the root back through its value field to pass it to
     * setContentView.
     */
    public ResourceHolder binding;
    /**
     * Set in onCreate from the PreferenceStore singleton for this context.
     */
    public PreferenceStore prefsHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set on the window before the content view is set, so the splash
        // appears without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        View view = getLayoutInflater().inflate(R.layout.activity_splash_screen,
                null, false);
        // Tracks the id being looked up so a missing view can be reported by name
        int missingId = R.id.splashProgress;

        // Unlike the other lookups in this app, missingId is moved to splashTitle only after the
        // title lookup has already returned null.
        if ((ProgressBar) ViewBindings.findChildViewById(view, R.id.splashProgress) != null) {
            RelativeLayout rootLayout = (RelativeLayout) view;

            if ((TextView) ViewBindings.findChildViewById(view, R.id.splashTitle) != null) {
                // The number 11 is passed to ResourceHolder together with the root. The root is
                // what setContentView receives below.
                binding = new ResourceHolder(11, rootLayout);
                MyApplication application = MyApplication.instance;
                Intrinsics.checkNotNull(application);
                application.logEvent("load_splash_screen_activity", new Bundle());
                Intrinsics.checkNotNull(binding);

                setContentView((RelativeLayout) binding.value);
                prefsHelper = PreferenceStore.getInstance(this);
                Intrinsics.checkNotNull(prefsHelper);

                // Reads SELECTED_LANG, which falls back to "en" when the key is absent. The Kotlin
                // intrinsic throws if getString still returns null.
                Intrinsics.checkNotNullExpressionValue(
                        prefsHelper.preferences.getString("SELECTED_LANG", "en"),
                        "getPreferencesString(...)");
                // The handler is tied to the main looper, so the runnable runs on the UI thread
                // 4000 ms after it is posted. It receives 3 and this activity.
                new Handler(Looper.getMainLooper()).postDelayed(new SplashDelayRunnable(3,
                        this), 4000L);
                return;
            }
            missingId = R.id.splashTitle;
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logs each time the splash screen returns to the foreground.
        DebugLog.log("SplashScreen -> onResume()");
    }
}
