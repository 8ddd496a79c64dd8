/*
 * Holds the location screen's views in final public fields, set once by the constructor, which
 * stores each argument with no null check.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of the location screen kept by LocationActivity. The sixth view is the speed text: the
 * screen fills it with km/h and mph and copies it as the speed line.
 */
public final class LocationBinding {
    public final RelativeLayout root;
    public final ImageView backButton;
    /**
     * Two layouts, auto and manual, share one type, so the compiler cannot catch them being
     * swapped.
     */
    public final LinearLayout autoLocationLayout;
    public final LinearLayout manualLocationLayout;
    public final TextView addressText;
    public final TextView speedText;
    public final TextView latitudeText;
    /**
     * altitudeText sits between latitudeText and longitudeText in the parameter order. A caller
     * must keep that order: all three are TextViews, so a slip still compiles.
     */
    public final TextView altitudeText;
    public final TextView longitudeText;

    /**
     * Nine parameters; the five TextViews at the end are the ones most easily passed out of order.
     */
    public LocationBinding(RelativeLayout root, ImageView backButton, LinearLayout autoLocationLayout,
            LinearLayout manualLocationLayout, TextView addressText, TextView speedText, TextView latitudeText,
            TextView altitudeText, TextView longitudeText) {
        this.root = root;
        this.backButton = backButton;
        this.autoLocationLayout = autoLocationLayout;
        this.manualLocationLayout = manualLocationLayout;
        this.addressText = addressText;
        this.speedText = speedText;
        this.latitudeText = latitudeText;
        this.altitudeText = altitudeText;
        this.longitudeText = longitudeText;
    }
}
