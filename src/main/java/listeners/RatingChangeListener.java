/*
 * Reacts to each change of the rating bar. It stores the whole star count on the rate-us dialog
 * fragment, then shows or hides the star title row to match.
 */
package listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrozo.digitalcompass.finddirection.forandroid.R;
import com.melrozo.digitalcompass.finddirection.forandroid.fragment.RateUsDialogFragment;

/**
 * Keeps the chosen star count in the dialog and shows the star title row with the text for that
 * count; no star hides the row again.
 */
public final class RatingChangeListener implements android.widget.RatingBar.OnRatingBarChangeListener {

    /**
     * Index 0 holds the one-star text, so a count n reads TITLES[n - 1].
     */
    private static final int[] TITLES = {R.string.rating_title_1, R.string.rating_title_2,
            R.string.rating_title_3, R.string.rating_title_4, R.string.rating_title_5};

    private final RateUsDialogFragment fragment;

    public RatingChangeListener(RateUsDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRatingChanged(android.widget.RatingBar ratingBar, float rating, boolean fromUser) {
        // The cast drops any fraction, e.g. 3.5 becomes 3.
        int stars = (int) rating;
        // Stored on every change, whether from the user or from code, since fromUser is never
        // checked.
        fragment.rating = stars;
        LinearLayout starTitle = (LinearLayout) fragment.binding.starTitle;
        TextView title = (TextView) fragment.binding.rvTitle;
        if (stars <= 0) {
            starTitle.setVisibility(View.GONE);
            title.setText("");
        } else {
            starTitle.setVisibility(View.VISIBLE);
            // Math.min caps the index, so a bar with more than five stars reuses the fifth text
            // instead of throwing; e.g. 4 stars reads TITLES[3].
            title.setText(TITLES[Math.min(stars, 5) - 1]);
        }
    }
}
