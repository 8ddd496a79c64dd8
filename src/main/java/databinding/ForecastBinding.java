/*
 * Keeps the forecast screen's root, back button and list in final fields set once.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/** Views of the forecast screen kept by ForecastActivity. */
public final class ForecastBinding {
    public final RelativeLayout root;
    public final ImageView backButton;
    /**
     * Typed RecyclerView, so the screen attaches its adapter and layout manager here directly.
     */
    public final RecyclerView forecastRecycler;

    public ForecastBinding(RelativeLayout root, ImageView backButton, RecyclerView forecastRecycler) {
        this.root = root;
        this.backButton = backButton;
        this.forecastRecycler = forecastRecycler;
    }
}
