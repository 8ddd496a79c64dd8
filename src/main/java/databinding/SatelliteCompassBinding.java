package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Views of the satellite compass layout, in the order SatelliteCompassActivity passes them. */
public final class SatelliteCompassBinding {

    public final RelativeLayout root;
    public final FrameLayout locationPermissionView;
    public final ImageView backButton;
    public final ImageView compassImage;
    public final LinearLayout detailsLayout;
    public final LinearLayout locationLayout;
    public final LinearLayout magneticFieldLayout;
    public final LinearLayout metersLayout;
    public final RelativeLayout angleLayout;
    public final RelativeLayout axisLayout;
    public final RelativeLayout overlayLayout;
    public final RelativeLayout trueHeadingLayout;
    public final TextView headingText;
    public final TextView latLongText;
    public final TextView directionText;
    public final TextView altitudeText;
    public final TextView directionDegreeText;
    public final TextView degreesText;
    public final TextView directionNameText;

    public SatelliteCompassBinding(RelativeLayout root, FrameLayout locationPermissionView,
            ImageView backButton, ImageView compassImage, LinearLayout detailsLayout,
            LinearLayout locationLayout, LinearLayout magneticFieldLayout, LinearLayout metersLayout,
            RelativeLayout angleLayout, RelativeLayout axisLayout, RelativeLayout overlayLayout,
            RelativeLayout trueHeadingLayout, TextView headingText, TextView latLongText,
            TextView directionText, TextView altitudeText, TextView directionDegreeText,
            TextView degreesText, TextView directionNameText) {
        this.root = root;
        this.locationPermissionView = locationPermissionView;
        this.backButton = backButton;
        this.compassImage = compassImage;
        this.detailsLayout = detailsLayout;
        this.locationLayout = locationLayout;
        this.magneticFieldLayout = magneticFieldLayout;
        this.metersLayout = metersLayout;
        this.angleLayout = angleLayout;
        this.axisLayout = axisLayout;
        this.overlayLayout = overlayLayout;
        this.trueHeadingLayout = trueHeadingLayout;
        this.headingText = headingText;
        this.latLongText = latLongText;
        this.directionText = directionText;
        this.altitudeText = altitudeText;
        this.directionDegreeText = directionDegreeText;
        this.degreesText = degreesText;
        this.directionNameText = directionNameText;
    }
}
