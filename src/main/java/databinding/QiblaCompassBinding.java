package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Views of the qibla compass layout, in the order QiblaCompassActivity passes them. */
public final class QiblaCompassBinding {

    public final RelativeLayout root;
    public final ImageView backButton;
    public final ImageView compassImage;
    public final LinearLayout locationLayout;
    public final LinearLayout magneticFieldLayout;
    public final LinearLayout metersLayout;
    public final RelativeLayout angleLayout;
    public final RelativeLayout axisLayout;
    public final RelativeLayout trueHeadingLayout;
    public final TextView headingText;
    public final TextView latLongText;
    public final TextView directionText;
    public final TextView altitudeText;
    public final TextView directionDegreeText;
    public final TextView degreesText;
    public final TextView altitudePlaceholderText;
    public final TextView degreesPlaceholderText;
    public final TextView directionNameText;

    public QiblaCompassBinding(RelativeLayout root, ImageView backButton, ImageView compassImage,
            LinearLayout locationLayout, LinearLayout magneticFieldLayout, LinearLayout metersLayout,
            RelativeLayout angleLayout, RelativeLayout axisLayout, RelativeLayout trueHeadingLayout,
            TextView headingText, TextView latLongText, TextView directionText, TextView altitudeText,
            TextView directionDegreeText, TextView degreesText, TextView altitudePlaceholderText,
            TextView degreesPlaceholderText, TextView directionNameText) {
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
        this.latLongText = latLongText;
        this.directionText = directionText;
        this.altitudeText = altitudeText;
        this.directionDegreeText = directionDegreeText;
        this.degreesText = degreesText;
        this.altitudePlaceholderText = altitudePlaceholderText;
        this.degreesPlaceholderText = degreesPlaceholderText;
        this.directionNameText = directionNameText;
    }
}
