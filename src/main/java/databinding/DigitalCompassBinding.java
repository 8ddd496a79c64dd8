/*
 * Keeps a subset of the digital compass views in mutable public fields with no constructor of its
 * own.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of the digital compass layout that DigitalCompassActivity keeps. */
public final class DigitalCompassBinding {

    /**
     * Every field starts null and stays so until assigned from outside, so a read before
     * assignment gives null.
     */
    public ImageView compassImage;
    public ImageView backButton;
    public LinearLayout locationLayout;
    public LinearLayout magneticFieldLayout;
    public LinearLayout metersLayout;
    public TextView locationAltitudeText;
    public TextView magneticFieldText;
    public TextView altitudeText;
    public TextView altitudeOffText;
    public TextView locationAltitudeOffText;
}
