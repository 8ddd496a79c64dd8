package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of the digital compass layout that DigitalCompassActivity keeps. */
public final class DigitalCompassBinding {

    public ImageView compassImage;
    public ImageView backButton;
    public LinearLayout locationLayout;
    public LinearLayout magneticFieldLayout;
    public LinearLayout metersLayout;
    public TextView settingsLocationAltitudeText;
    public TextView fieldStrengthText;
    public TextView compassAltitudeText;
    public TextView compassLocationText;
    public TextView settingsLocationText;
}
