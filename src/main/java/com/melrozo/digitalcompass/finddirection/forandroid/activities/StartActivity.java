/*
 * Builds the welcome screen by inflating its layout and checking seven required child views in
 * order, and throws a NullPointerException naming the first id that is missing. On success, the
 * root, the primary button and the privacy-policy link are wrapped in a TripleHolder and the root
 * is shown. A load event is logged, and the button and link get StartClickListeners with indexes 0
 * and 1. Pressing back finishes the activity.
 */
package com.melrozo.digitalcompass.finddirection.forandroid.activities;

import listeners.StartClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import app.model.TripleHolder;
import com.melrozo.digitalcompass.finddirection.forandroid.MyApplication;
import com.melrozo.digitalcompass.finddirection.forandroid.R;

import androidx.viewbinding.ViewBindings;

import java.util.Objects;

public class StartActivity extends AppCompatActivity {

    public static final int defaultIndex = 0;
    /**
     * Built from the root, the button and the link, in that order. onCreate reads second as the
     * button and third as the link.
     */
    public TripleHolder binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View rootLayout = getLayoutInflater().inflate(R.layout.activity_start, null, false);
        // Holds the id currently being looked up. On failure it names the first missing view in
        // the exception.
        int missingId = R.id.primaryButton;

        // Only the button and the link are kept in locals, because they are the only views that
        // get click listeners. The image, the welcome layout and the texts are just required to
        // exist.
        AppCompatButton startButton = (AppCompatButton) ViewBindings.findChildViewById(
                rootLayout, R.id.primaryButton);
        if (startButton != null) {
            missingId = R.id.startImage;

            if ((ImageView) ViewBindings.findChildViewById(rootLayout, R.id.startImage) != null) {
                missingId = R.id.welcomeLayout;

                if ((LinearLayout) ViewBindings.findChildViewById(rootLayout, R.id.welcomeLayout) != null) {
                    // The layout's root must be a RelativeLayout, because it is cast here before
                    // being stored and shown.
                    RelativeLayout layout = (RelativeLayout) rootLayout;

                    missingId = R.id.welcomeTitle;

                    if ((TextView) ViewBindings.findChildViewById(rootLayout, R.id.welcomeTitle) != null) {
                        missingId = R.id.welcomeText;

                        if ((TextView) ViewBindings.findChildViewById(rootLayout, R.id.welcomeText) != null) {
                            missingId = R.id.privacyPolicyLink;

                            TextView linkText = (TextView) ViewBindings.findChildViewById(
                                    rootLayout, R.id.privacyPolicyLink);
                            if (linkText != null) {
                                missingId = R.id.featureText1;

                                if ((TextView) ViewBindings.findChildViewById(rootLayout, R.id.featureText1) != null) {
                                    missingId = R.id.featureText2;

                                    if ((TextView) ViewBindings.findChildViewById(rootLayout, R.id.featureText2) != null) {
                                        // The argument order decides what second and third hold.
                                        // Reordering it would make the casts below fail or attach
                                        // listeners to the wrong views.
                                        binding = new TripleHolder(layout, startButton, linkText);
                                        setContentView(layout);
                                        MyApplication application = MyApplication.instance;
                                        // Fails at once if the static application instance is
                                        // unset, before any event is logged.
                                        Objects.requireNonNull(application);
                                        application.logEvent("load_start_activity", new Bundle());
                                        ((AppCompatButton) binding.second).setOnClickListener(new StartClickListener(this, 0));
                                        ((TextView) binding.third).setOnClickListener(new StartClickListener(this, 1));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. missingId then holds the id of the first view not
        // found, such as R.id.featureText2 when every other view is present.
        String resourceName = rootLayout.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called. Back simply finishes this activity.
        finish();
    }
}
