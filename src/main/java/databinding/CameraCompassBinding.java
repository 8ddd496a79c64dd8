package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

/** Views of the camera compass layout, in the order CameraCompassActivity passes them. */
public final class CameraCompassBinding {

    public final RelativeLayout root;
    public final ImageView backButton;
    public final ImageView currentDegrees;
    public final LinearLayout locationLayout;
    public final LinearLayout magneticFieldLayout;
    public final LinearLayout metersLayout;
    public final View search;
    public final RelativeLayout angleLayout;
    public final RelativeLayout axisLayout;
    public final RelativeLayout trueHeadingLayout;
    public final TextView firstSaringTextView;
    public final TextView second_saring_text_view;
    public final TextView due_west_direction_text_view;
    public final TextView divi;
    public final TextView field_strength_text;
    public final TextView app;
    public final TextView statusText;
    public final TextView susistiveText;
    public final View fourBird;

    public CameraCompassBinding(RelativeLayout root, ImageView backButton, ImageView currentDegrees,
            LinearLayout locationLayout, LinearLayout magneticFieldLayout, LinearLayout metersLayout,
            PreviewView search, RelativeLayout angleLayout, RelativeLayout axisLayout,
            RelativeLayout trueHeadingLayout, TextView firstSaringTextView, TextView second_saring_text_view,
            TextView due_west_direction_text_view, TextView divi, TextView field_strength_text, TextView app,
            TextView statusText, TextView susistiveText, TextView fourBird) {
        this.root = root;
        this.backButton = backButton;
        this.currentDegrees = currentDegrees;
        this.locationLayout = locationLayout;
        this.magneticFieldLayout = magneticFieldLayout;
        this.metersLayout = metersLayout;
        this.search = search;
        this.angleLayout = angleLayout;
        this.axisLayout = axisLayout;
        this.trueHeadingLayout = trueHeadingLayout;
        this.firstSaringTextView = firstSaringTextView;
        this.second_saring_text_view = second_saring_text_view;
        this.due_west_direction_text_view = due_west_direction_text_view;
        this.divi = divi;
        this.field_strength_text = field_strength_text;
        this.app = app;
        this.statusText = statusText;
        this.susistiveText = susistiveText;
        this.fourBird = fourBird;
    }
}
