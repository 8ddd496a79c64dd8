/*
 * Holds the satellite compass screen's views, including a map container and two map layouts, in
 * final fields set once by the constructor. The altitude-off texts that the other compass bindings
 * carry are absent here.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Views of the satellite compass layout, in the order SatelliteCompassActivity passes them. */
public final class SatelliteCompassBinding {

    /**
     * The root comes first; the rest are grouped by view type: one FrameLayout, two ImageViews,
     * four LinearLayouts, four RelativeLayouts, then seven TextViews.
     */
    public final RelativeLayout root;
    /**
     * Passed second, right after the root, unlike the other compass bindings, where the back
     * button comes second.
     */
    public final FrameLayout mapContainer;
    public final ImageView backButton;
    public final ImageView compassImage;
    public final LinearLayout mapDetailsLayout;
    public final LinearLayout locationLayout;
    public final LinearLayout magneticFieldLayout;
    public final LinearLayout metersLayout;
    public final RelativeLayout angleLayout;
    public final RelativeLayout axisLayout;
    /**
     * mapOverlayLayout is passed between axisLayout and trueHeadingLayout. All four are
     * RelativeLayouts, so a wrong order still compiles.
     */
    public final RelativeLayout mapOverlayLayout;
    public final RelativeLayout trueHeadingLayout;
    /**
     * The seven TextViews share one type, so the compiler cannot catch two swapped arguments.
     */
    public final TextView headingText;
    public final TextView tiltText;
    public final TextView declinationText;
    public final TextView locationAltitudeText;
    public final TextView magneticFieldText;
    public final TextView altitudeText;
    public final TextView headingDegreesText;

    /**
     * Stores every argument as given, with no null check; a missing view surfaces only when a
     * caller reads that field.
     */
    public SatelliteCompassBinding(RelativeLayout root, FrameLayout mapContainer,
            ImageView backButton, ImageView compassImage, LinearLayout mapDetailsLayout,
            LinearLayout locationLayout, LinearLayout magneticFieldLayout, LinearLayout metersLayout,
            RelativeLayout angleLayout, RelativeLayout axisLayout, RelativeLayout mapOverlayLayout,
            RelativeLayout trueHeadingLayout, TextView headingText, TextView tiltText,
            TextView declinationText, TextView locationAltitudeText, TextView magneticFieldText,
            TextView altitudeText, TextView headingDegreesText) {
        this.root = root;
        this.mapContainer = mapContainer;
        this.backButton = backButton;
        this.compassImage = compassImage;
        this.mapDetailsLayout = mapDetailsLayout;
        this.locationLayout = locationLayout;
        this.magneticFieldLayout = magneticFieldLayout;
        this.metersLayout = metersLayout;
        this.angleLayout = angleLayout;
        this.axisLayout = axisLayout;
        this.mapOverlayLayout = mapOverlayLayout;
        this.trueHeadingLayout = trueHeadingLayout;
        this.headingText = headingText;
        this.tiltText = tiltText;
        this.declinationText = declinationText;
        this.locationAltitudeText = locationAltitudeText;
        this.magneticFieldText = magneticFieldText;
        this.altitudeText = altitudeText;
        this.headingDegreesText = headingDegreesText;
    }
}
