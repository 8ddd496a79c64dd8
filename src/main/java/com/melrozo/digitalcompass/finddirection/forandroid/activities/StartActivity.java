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

import com.google.android.gms.internal.ads.TripleHolder;
import com.melrozo.digitalcompass.finddirection.forandroid.MyApplication;

import androidx.viewbinding.ViewBindings;

import java.util.Objects;

/**
 * Start screen. It validates its views, then wires the start button and one text view.
 */
public class StartActivity extends AppCompatActivity {

    public static final int defaultIndex = 0;
    public TripleHolder binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View rootLayout = getLayoutInflater().inflate(2131492908, null, false);
        // Despite its name, this holds the id currently being looked up. On failure it names the
        // first missing view in the exception.
        int iconId = 2131296373;

        AppCompatButton startButton = (AppCompatButton) ViewBindings.findChildViewById(
                rootLayout, 2131296373);
        if (startButton != null) {
            iconId = 2131296557;

            if ((ImageView) ViewBindings.findChildViewById(rootLayout, 2131296557) != null) {
                iconId = 2131296593;

                if ((LinearLayout) ViewBindings.findChildViewById(rootLayout, 2131296593) != null) {
                    // The root is cast only after three lookups succeed. A root of another type
                    // would throw ClassCastException instead of the missing-view error.
                    RelativeLayout layout = (RelativeLayout) rootLayout;

                    iconId = 2131296878;

                    if ((TextView) ViewBindings.findChildViewById(rootLayout, 2131296878) != null) {
                        iconId = 2131296883;

                        if ((TextView) ViewBindings.findChildViewById(rootLayout, 2131296883) != null) {
                            iconId = 2131296913;

                            TextView linkText = (TextView) ViewBindings.findChildViewById(
                                    rootLayout, 2131296913);
                            if (linkText != null) {
                                iconId = 2131296919;

                                if ((TextView) ViewBindings.findChildViewById(rootLayout, 2131296919) != null) {
                                    iconId = 2131296920;

                                    if ((TextView) ViewBindings.findChildViewById(rootLayout, 2131296920) != null) {
                                        // Only the button and linkText are kept. The other text
                                        // views are only required to exist.
                                        binding = new TripleHolder(layout, startButton, linkText);
                                        setContentView(layout);
                                        MyApplication application = MyApplication.instance;
                                        Objects.requireNonNull(application);
                                        // Logged after the content is set. Listener index 0 goes
                                        // to the start button and 1 to linkText.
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
        // Resolves the id to its resource name. An unknown id throws Resources.NotFoundException
        // here.
        String resPackageName = rootLayout.getResources().getResourceName(iconId);
        throw new NullPointerException("Missing required view with ID: ".concat(resPackageName));
    }

    @Override
    public final void onBackPressed() {
        // Back press finishes this activity directly.
        finish();
    }
}
