/*
 * Holds the views of one compass screen in final public fields, each set once by the constructor.
 * After construction the set of views cannot change, and callers read the fields directly with no
 * getters.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Views of the aviation compass layout, in the order AviationCompassActivity passes them. */
public final class AviationCompassBinding {

    /**
     * The root comes first; the rest are grouped by view type: two ImageViews, three
     * LinearLayouts, three RelativeLayouts, then nine TextViews.
     */
    public final RelativeLayout root;
    public final ImageView backButton;
    public final ImageView compassImage;
    public final LinearLayout locationLayout;
    public final LinearLayout magneticFieldLayout;
    public final LinearLayout metersLayout;
    public final RelativeLayout angleLayout;
    public final RelativeLayout axisLayout;
    public final RelativeLayout trueHeadingLayout;
    /**
     * The nine TextViews share one type, so the compiler cannot catch two of them swapped at the
     * call site; the wrong view would just show another text.
     */
    public final TextView headingText;
    public final TextView tiltText;
    public final TextView declinationText;
    public final TextView locationAltitudeText;
    public final TextView magneticFieldText;
    public final TextView altitudeText;
    public final TextView altitudeOffText;
    public final TextView locationAltitudeOffText;
    public final TextView headingDegreesText;

    /**
     * Stores every argument as given, with no null check, so a view missing from the layout
     * surfaces only when a caller first touches that field.
     */
    public AviationCompassBinding(RelativeLayout root, ImageView backButton, ImageView compassImage,
            LinearLayout locationLayout, LinearLayout magneticFieldLayout, LinearLayout metersLayout,
            RelativeLayout angleLayout, RelativeLayout axisLayout, RelativeLayout trueHeadingLayout,
            TextView headingText, TextView tiltText, TextView declinationText, TextView locationAltitudeText,
            TextView magneticFieldText, TextView altitudeText, TextView altitudeOffText,
            TextView locationAltitudeOffText, TextView headingDegreesText) {
        this.root = root;
        this.backButton = backButton;
        this.compassImage = compassImage;
        this.locationLayout = locationLayout;
        this.magneticFieldLayout = magneticFieldLayout;
        this.metersLayout = metersLayout;
        this.angleLayout = angleLayout;
        this.axisLayout = axisLayout;
        this.trueHeadingLayout = trueHeadingLayout;
        this.headingText = headingText;
        this.tiltText = tiltText;
        this.declinationText = declinationText;
        this.locationAltitudeText = locationAltitudeText;
        this.magneticFieldText = magneticFieldText;
        this.altitudeText = altitudeText;
        this.altitudeOffText = altitudeOffText;
        this.locationAltitudeOffText = locationAltitudeOffText;
        this.headingDegreesText = headingDegreesText;
    }
}
