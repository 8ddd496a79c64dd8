package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Views of the aviation compass layout, in the order AviationCompassActivity passes them. */
public final class AviationCompassBinding {

    public final RelativeLayout root;
    public final ImageView backButton;
    public final ImageView compassImage;
    public final LinearLayout locationLayout;
    public final LinearLayout magneticFieldLayout;
    public final LinearLayout metersLayout;
    public final RelativeLayout angleLayout;
    public final RelativeLayout axisLayout;
    public final RelativeLayout trueHeadingLayout;
    public final TextView trueHeadingText;
    public final TextView axisText;
    public final TextView directionText;
    public final TextView altitudeText;
    public final TextView magneticFieldText;
    public final TextView locationText;
    public final TextView locationUnavailableText;
    public final TextView altitudeUnavailableText;
    public final TextView degreeText;

    public AviationCompassBinding(RelativeLayout root, ImageView backButton, ImageView compassImage,
            LinearLayout locationLayout, LinearLayout magneticFieldLayout, LinearLayout metersLayout,
            RelativeLayout angleLayout, RelativeLayout axisLayout, RelativeLayout trueHeadingLayout,
            TextView trueHeadingText, TextView axisText, TextView directionText, TextView altitudeText,
            TextView magneticFieldText, TextView locationText, TextView locationUnavailableText,
            TextView altitudeUnavailableText, TextView degreeText) {
        this.root = root;
        this.backButton = backButton;
        this.compassImage = compassImage;
        this.locationLayout = locationLayout;
        this.magneticFieldLayout = magneticFieldLayout;
        this.metersLayout = metersLayout;
        this.angleLayout = angleLayout;
        this.axisLayout = axisLayout;
        this.trueHeadingLayout = trueHeadingLayout;
        this.trueHeadingText = trueHeadingText;
        this.axisText = axisText;
        this.directionText = directionText;
        this.altitudeText = altitudeText;
        this.magneticFieldText = magneticFieldText;
        this.locationText = locationText;
        this.locationUnavailableText = locationUnavailableText;
        this.altitudeUnavailableText = altitudeUnavailableText;
        this.degreeText = degreeText;
    }
}
