/*
 * Builds the settings screen by inflating its layout and checking each required child view in a
 * fixed order. If any view is absent, it throws a NullPointerException that names the first one
 * missing. When every lookup succeeds, the root, the back arrow and the seven row layouts are
 * packed into a SettingsBinding. The root is then shown, a load event is logged through the shared
 * application instance, and each of those eight views gets a SettingsItemClickListener that
 * carries this activity and its own index. Pressing back finishes the activity.
 */
package com.melrozo.digitalcompass.finddirection.forandroid.activities;

import databinding.SettingsBinding;

import listeners.SettingsItemClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.melrozo.digitalcompass.finddirection.forandroid.MyApplication;
import com.melrozo.digitalcompass.finddirection.forandroid.R;

import androidx.viewbinding.ViewBindings;

import java.util.Objects;

public class SettingsActivity extends AppCompatActivity {

    public static final int defaultIndex = 0;
    /**
     * Assigned only after every required view has been found in onCreate. It then holds the root,
     * the back arrow and the seven row layouts that later receive click listeners.
     */
    public SettingsBinding binding;

    @Override
    public final void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // The layout is inflated with no parent and is not attached, so the returned view is the
        // layout's own root. That same object is later cast and passed to setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_settings,
                null, false);
        // Tracks the id being looked up so a missing view can be reported by name
        int missingId = R.id.backButton;

        // The back arrow is kept in a local because the binding and a click listener need it. The
        // icons and arrows checked after it are only tested for null and then dropped.
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(
                view, R.id.backButton);
        // Each step moves missingId to the next id before looking it up, so a null result falls
        // straight through to the throw with that id already set. For example, if calibrateArrow
        // is absent, missingId holds R.id.calibrateArrow when control leaves the nested checks.
        if (backButton != null) {
            missingId = R.id.calibrateIcon;
            // The icon and arrow images must exist, but the binding never receives them. A missing
            // one still stops onCreate.
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.calibrateIcon) != null) {
                missingId = R.id.calibrateArrow;
                if ((ImageView) ViewBindings.findChildViewById(view, R.id.calibrateArrow) != null) {
                    missingId = R.id.languageIcon;
                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.languageIcon) != null) {
                        missingId = R.id.languageArrow;
                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.languageArrow) != null) {
                            missingId = R.id.optionsIcon;
                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.optionsIcon) != null) {
                                missingId = R.id.optionsArrow;
                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.optionsArrow) != null) {
                                    missingId = R.id.privacyIcon;
                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.privacyIcon) != null) {
                                        missingId = R.id.rateIcon;
                                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.rateIcon) != null) {
                                            missingId = R.id.sensorIcon;
                                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.sensorIcon) != null) {
                                                missingId = R.id.sensorArrow;
                                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.sensorArrow) != null) {
                                                    missingId = R.id.shareIcon;
                                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.shareIcon) != null) {
                                                        // The layout's root must be a RelativeLayout. Any
                                                        // other root type makes this cast throw
                                                        // ClassCastException instead of the named
                                                        // NullPointerException below.
                                                        RelativeLayout rootLayout = (RelativeLayout) view;
                                                        missingId = R.id.calibrateItem;

                                                        // Each row layout is kept in a local because the
                                                        // binding takes it and it later gets its own click
                                                        // listener.
                                                        RelativeLayout calibrateItem = (RelativeLayout) ViewBindings
                                                                .findChildViewById(view, R.id.calibrateItem);
                                                        if (calibrateItem != null) {
                                                            missingId = R.id.languageItem;

                                                            RelativeLayout languageItem = (RelativeLayout) ViewBindings
                                                                    .findChildViewById(view, R.id.languageItem);
                                                            if (languageItem != null) {
                                                                missingId = R.id.optionsItem;

                                                                RelativeLayout optionsItem = (RelativeLayout) ViewBindings
                                                                        .findChildViewById(view, R.id.optionsItem);
                                                                if (optionsItem != null) {
                                                                    missingId = R.id.privacyItem;

                                                                    RelativeLayout privacyItem = (RelativeLayout) ViewBindings
                                                                            .findChildViewById(view, R.id.privacyItem);
                                                                    if (privacyItem != null) {
                                                                        missingId = R.id.rateItem;

                                                                        RelativeLayout rateItem = (RelativeLayout) ViewBindings
                                                                                .findChildViewById(view, R.id.rateItem);
                                                                        if (rateItem != null) {
                                                                            missingId = R.id.sensorItem;

                                                                            RelativeLayout sensorItem = (RelativeLayout) ViewBindings
                                                                                    .findChildViewById(view, R.id.sensorItem);
                                                                            if (sensorItem != null) {
                                                                                missingId = R.id.shareItem;

                                                                                RelativeLayout shareItem = (RelativeLayout) ViewBindings
                                                                                        .findChildViewById(view, R.id.shareItem);
                                                                                if (shareItem != null) {
                                                                                    missingId = R.id.toolbar;
                                                                                    // The toolbar must exist, but it is not passed to
                                                                                    // the binding and gets no listener.
                                                                                    if ((RelativeLayout) ViewBindings
                                                                                            .findChildViewById(view, R.id.toolbar) != null) {
                                                                                        // The arguments must follow the SettingsBinding
                                                                                        // constructor order: root, back arrow, then the
                                                                                        // calibrate, language, options, privacy, rate,
                                                                                        // sensor and share rows. Swapping two rows would
                                                                                        // attach listeners to the wrong views.
                                                                                        binding = new SettingsBinding(rootLayout, backButton, calibrateItem, languageItem, optionsItem, privacyItem, rateItem, sensorItem, shareItem);
                                                                                        // The screen is shown only after the binding exists,
                                                                                        // so the listeners below are set on views that are
                                                                                        // already on screen.
                                                                                        setContentView(rootLayout);
                                                                                        // The application instance is a static field.
                                                                                        // requireNonNull makes onCreate fail at once if it
                                                                                        // has not been set, rather than failing later inside
                                                                                        // logEvent.
                                                                                        MyApplication application = MyApplication.instance;
                                                                                        Objects.requireNonNull(application);
                                                                                        // The screen load is logged with an empty Bundle.
                                                                                        // Each listener below gets this activity and its own
                                                                                        // index from 0 to 7. The indices do not follow row
                                                                                        // order (calibrateItem gets 5, languageItem gets 1), so
                                                                                        // keep each view paired with its index when editing.
                                                                                        application.logEvent("load_settings_activity", new Bundle());
                                                                                        ((ImageView) binding.backButton).setOnClickListener(new SettingsItemClickListener(this, 0));
                                                                                        ((RelativeLayout) binding.languageItem).setOnClickListener(new SettingsItemClickListener(this, 1));
                                                                                        ((RelativeLayout) binding.shareItem).setOnClickListener(new SettingsItemClickListener(this, 2));
                                                                                        ((RelativeLayout) binding.rateItem).setOnClickListener(new SettingsItemClickListener(this, 3));
                                                                                        ((RelativeLayout) binding.privacyItem).setOnClickListener(new SettingsItemClickListener(this, 4));
                                                                                        ((RelativeLayout) binding.calibrateItem).setOnClickListener(new SettingsItemClickListener(this, 5));
                                                                                        ((RelativeLayout) binding.sensorItem).setOnClickListener(new SettingsItemClickListener(this, 6));
                                                                                        ((RelativeLayout) binding.optionsItem).setOnClickListener(new SettingsItemClickListener(this, 7));
                                                                                        // Returning here skips the failure path below, which
                                                                                        // runs only when a lookup returned null.
                                                                                        return;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the recorded numeric id into its full package:type/entry name, so
        // the message shows a readable id rather than an integer.
        String resourceName = view.getResources().getResourceName(
                missingId);
        // Throwing ends onCreate before setContentView or any listener is set up.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called. Back simply finishes this activity.
        finish();
    }
}
