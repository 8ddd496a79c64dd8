package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Views of the vintage compass layout, in the order VintageCompassActivity passes them. */
public final class VintageCompassBinding {

    public final RelativeLayout root;
    public final ImageView backButton;
    public final ImageView compassImage;
    public final LinearLayout locationLayout;
    public final LinearLayout magneticFieldLayout;
    public final LinearLayout metersLayout;
    public final RelativeLayout angleLayout;
    public final RelativeLayout axisLayout;
    public final RelativeLayout trueHeadingLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView locationText;
    public final TextView fifthText;
    public final TextView sixthText;
    public final TextView seventhText;
    public final TextView eighthText;
    public final TextView ninthText;

    public VintageCompassBinding(RelativeLayout root, ImageView backButton, ImageView compassImage,
            LinearLayout locationLayout, LinearLayout magneticFieldLayout, LinearLayout metersLayout,
            RelativeLayout angleLayout, RelativeLayout axisLayout, RelativeLayout trueHeadingLayout,
            TextView firstText, TextView secondText, TextView thirdText, TextView locationText,
            TextView fifthText, TextView sixthText, TextView seventhText, TextView eighthText,
            TextView ninthText) {
        this.root = root;
        this.backButton = backButton;
        this.compassImage = compassImage;
        this.locationLayout = locationLayout;
        this.magneticFieldLayout = magneticFieldLayout;
        this.metersLayout = metersLayout;
        this.angleLayout = angleLayout;
        this.axisLayout = axisLayout;
        this.trueHeadingLayout = trueHeadingLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.locationText = locationText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
    }
}
