/*
 * Keeps the rate-us dialog's views in mutable Object fields that are null until set.
 */
package databinding;

/**
 * Views of the rate-us dialog: send button, feedback text, close icon, the star title row, the
 * rating bar and the rating title text.
 */
public final class RateUsBinding {

    public Object sendButton;
    public Object feedback;
    public Object insIvwCloseRate;
    /**
     * RatingChangeListener casts this to LinearLayout and rvTitle to TextView, so both must hold
     * those types.
     */
    public Object starTitle;
    public Object ratingBar;
    public Object rvTitle;
}
