package com.melrozo.digitalcompass.finddirection.forandroid.activities;

import databinding.SettingsBinding;

import listeners.SettingsItemClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.melrozo.digitalcompass.finddirection.forandroid.MyApplication;

import androidx.viewbinding.ViewBindings;

import java.util.Objects;

/**
 * Settings screen. It inflates its layout and checks that every required child view exists. It
 * then builds the binding and gives each settings row its own click listener. If any view is
 * absent it throws instead of showing a partial screen.
 */
public class SettingsActivity extends AppCompatActivity {

    public static final int defaultIndex = 0;
    public SettingsBinding binding;

    @Override
    public final void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Inflated without a parent. The root is cast to RelativeLayout further down, so the
        // layout's root element must stay a RelativeLayout.
        View view = getLayoutInflater().inflate(2131492906,
                null, false);
        // Tracks the id being looked up so a missing view can be reported by name
        int missingId = 2131296532;

        // The lookups are nested, so the first absent view stops the chain and later ids are never
        // looked up. Most ImageViews here are only required to exist. Only the back button is kept
        // in the binding.
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(
                view, 2131296532);
        if (backButton != null) {
            missingId = 2131296533;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131296533) != null) {
                missingId = 2131296534;
                if ((ImageView) ViewBindings.findChildViewById(view, 2131296534) != null) {
                    missingId = 2131296542;
                    if ((ImageView) ViewBindings.findChildViewById(view, 2131296542) != null) {
                        missingId = 2131296544;
                        if ((ImageView) ViewBindings.findChildViewById(view, 2131296544) != null) {
                            missingId = 2131296546;
                            if ((ImageView) ViewBindings.findChildViewById(view, 2131296546) != null) {
                                missingId = 2131296547;
                                if ((ImageView) ViewBindings.findChildViewById(view, 2131296547) != null) {
                                    missingId = 2131296550;
                                    if ((ImageView) ViewBindings.findChildViewById(view, 2131296550) != null) {
                                        missingId = 2131296551;
                                        if ((ImageView) ViewBindings.findChildViewById(view, 2131296551) != null) {
                                            missingId = 2131296553;
                                            if ((ImageView) ViewBindings.findChildViewById(view, 2131296553) != null) {
                                                missingId = 2131296554;
                                                if ((ImageView) ViewBindings.findChildViewById(view, 2131296554) != null) {
                                                    missingId = 2131296556;
                                                    if ((ImageView) ViewBindings.findChildViewById(view, 2131296556) != null) {
                                                        // The root is cast only after all the ImageViews are
                                                        // found. A root of another type would fail here with
                                                        // ClassCastException, not the missing-view error.
                                                        RelativeLayout rootLayout = (RelativeLayout) view;
                                                        missingId = 2131296732;

                                                        RelativeLayout firstItem = (RelativeLayout) ViewBindings
                                                                .findChildViewById(view, 2131296732);
                                                        if (firstItem != null) {
                                                            missingId = 2131296734;

                                                            RelativeLayout secondItem = (RelativeLayout) ViewBindings
                                                                    .findChildViewById(view, 2131296734);
                                                            if (secondItem != null) {
                                                                missingId = 2131296738;

                                                                RelativeLayout thirdItem = (RelativeLayout) ViewBindings
                                                                        .findChildViewById(view, 2131296738);
                                                                if (thirdItem != null) {
                                                                    missingId = 2131296739;

                                                                    RelativeLayout fourthItem = (RelativeLayout) ViewBindings
                                                                            .findChildViewById(view, 2131296739);
                                                                    if (fourthItem != null) {
                                                                        missingId = 2131296740;

                                                                        RelativeLayout fifthItem = (RelativeLayout) ViewBindings
                                                                                .findChildViewById(view, 2131296740);
                                                                        if (fifthItem != null) {
                                                                            missingId = 2131296741;

                                                                            RelativeLayout sixthItem = (RelativeLayout) ViewBindings
                                                                                    .findChildViewById(view, 2131296741);
                                                                            if (sixthItem != null) {
                                                                                missingId = 2131296742;

                                                                                RelativeLayout seventhItem = (RelativeLayout) ViewBindings
                                                                                        .findChildViewById(view, 2131296742);
                                                                                if (seventhItem != null) {
                                                                                    missingId = 2131296743;
                                                                                    // This last row must exist, but it is not passed to
                                                                                    // the binding and gets no listener.
                                                                                    if ((RelativeLayout) ViewBindings
                                                                                            .findChildViewById(view, 2131296743) != null) {
                                                                                        // The binding is built only once every view is
                                                                                        // confirmed present, so none of its fields is null
                                                                                        // afterwards.
                                                                                        binding = new SettingsBinding(rootLayout, backButton, firstItem, secondItem, thirdItem, fourthItem, fifthItem, sixthItem, seventhItem);
                                                                                        setContentView(rootLayout);
                                                                                        MyApplication application = MyApplication.instance;
                                                                                        // Throws NullPointerException at once if the
                                                                                        // application instance has not been set.
                                                                                        Objects.requireNonNull(application);
                                                                                        // The screen load is logged with an empty Bundle.
                                                                                        // Each listener below gets this activity and its own
                                                                                        // index from 0 to 7. The indices do not follow row
                                                                                        // order (firstItem gets 5, secondItem gets 1), so
                                                                                        // keep each view paired with its index when editing.
                                                                                        application.logEvent("load_settings_activity", new Bundle());
                                                                                        ((ImageView) binding.backButton).setOnClickListener(new SettingsItemClickListener(this, 0));
                                                                                        ((RelativeLayout) binding.secondItem).setOnClickListener(new SettingsItemClickListener(this, 1));
                                                                                        ((RelativeLayout) binding.seventhItem).setOnClickListener(new SettingsItemClickListener(this, 2));
                                                                                        ((RelativeLayout) binding.fifthItem).setOnClickListener(new SettingsItemClickListener(this, 3));
                                                                                        ((RelativeLayout) binding.fourthItem).setOnClickListener(new SettingsItemClickListener(this, 4));
                                                                                        ((RelativeLayout) binding.firstItem).setOnClickListener(new SettingsItemClickListener(this, 5));
                                                                                        ((RelativeLayout) binding.sixthItem).setOnClickListener(new SettingsItemClickListener(this, 6));
                                                                                        ((RelativeLayout) binding.thirdItem).setOnClickListener(new SettingsItemClickListener(this, 7));
                                                                                        // Returning here is the only way to skip the
                                                                                        // missing-view exception below.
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
        // Turns the numeric id into its full resource name for the message. This throws
        // Resources.NotFoundException if the id is not a known resource.
        String resourceName = view.getResources().getResourceName(
                missingId);
        // Reached when any lookup failed. At that point missingId holds the first view that was
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBackPressed() {
        // Back press finishes this activity directly.
        finish();
    }
}
