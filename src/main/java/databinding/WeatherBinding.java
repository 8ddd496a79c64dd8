/*
 * Keeps the weather details views and a kind tag in final fields set once by the constructor.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/** Views of the weather details screen kept by WeatherDetailsActivity; kind tags the binding (12). */
public final class WeatherBinding {
    public final RelativeLayout root;
    public final ImageView backButton;
    /**
     * Typed LinearLayout, so click handling is set on the layout itself rather than on a button.
     */
    public final LinearLayout refreshButton;
    public final RecyclerView recyclerViewDays;
    public final int kind;

    /**
     * The kind comes last, after the four views.
     */
    public WeatherBinding(RelativeLayout root, ImageView backButton, LinearLayout refreshButton,
            RecyclerView recyclerViewDays, int kind) {
        this.root = root;
        this.backButton = backButton;
        this.refreshButton = refreshButton;
        this.recyclerViewDays = recyclerViewDays;
        this.kind = kind;
    }
}
